/*
 * Part of the stand-in for the app's backend (see ApiServer): app-wide endpoints.
 */
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The newest release of the app is the apk.* settings of the data file.
 */
public class OtherApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("other/apkUp", ApiServer.Login.OPTIONAL, this::apkUp);
    }

    /**
     * The newest release of the package asked about; the app compares its version_code with its
     * own. status 1 marks an update that must be installed: the apk.status setting, or any caller
     * older than apk.min_version_code.
     */
    Reply apkUp(Call call) {
        if (!call.param("package").equals(state.setting("apk.package"))) {
            return Reply.error(1, "未知的应用");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("version_code", state.settingInt("apk.version_code", 0));
        body.put("version_name", state.setting("apk.version_name"));
        body.put("apk_url", state.setting("apk.url"));
        body.put("apk_size", state.settingInt("apk.size", 0));
        body.put("content", state.setting("apk.content"));
        boolean tooOld = call.intParam("version_code") < state.settingInt("apk.min_version_code", 0);
        body.put("status", tooOld ? 1 : state.settingInt("apk.status", 0));
        return Reply.ok(body);
    }
}
