/*
 * Part of the stand-in for the app's backend (see ApiServer): the account endpoints.
 */
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Users (table "user", the id is the uid) are known by the device they registered on (field
 * "device", the id APPAGENT carries) and by the login token handed to them (field "token").
 */
public class AccountApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("user/exist", ApiServer.Login.OPTIONAL, this::exist);
        server.on("user/autoLogin", ApiServer.Login.OWN, this::autoLogin);
    }

    /**
     * The user registered on the calling device: uid, phone, reg_version and the key that
     * completes the account's registration (made on first ask). uid 0 for an unknown device.
     */
    Reply exist(Call call) {
        Record user = state.table("user").find("device", call.device);
        Map<String, Object> body = new LinkedHashMap<>();
        if (user == null || call.device.isEmpty()) {
            body.put("uid", 0);
            body.put("key", "");
            body.put("phone", "");
            body.put("reg_version", 0);
            return Reply.ok(body);
        }
        if (user.get("key").isEmpty()) {
            user.set("key", State.randomHex(8));
        }
        body.put("uid", user.getInt("id"));
        body.put("key", user.get("key"));
        body.put("phone", user.get("phone"));
        body.put("reg_version", user.getInt("reg_version"));
        return Reply.ok(body);
    }

    /** Signs the user in again with the uid and token it kept; ret 601 sends it to login. */
    Reply autoLogin(Call call) {
        Record user = state.table("user").get(call.intParam("uid"));
        String token = call.param("login_token");
        if (user == null || token.isEmpty() || !token.equals(user.get("token"))) {
            return Reply.error(601, "登录已失效，请重新登录");
        }
        return Reply.ok(loginBody(user));
    }

    /** The account fields that login, register and auto-login reply with. */
    static Map<String, Object> loginBody(Record user) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("uid", user.getInt("id"));
        body.put("login_token", user.get("token"));
        body.put("avator", user.get("avator"));
        body.put("phone", user.get("phone"));
        body.put("reg_version", user.getInt("reg_version"));
        body.put("money", user.getInt("money"));
        body.put("today_money", user.getInt("today_money"));
        body.put("money_total", user.getInt("money_total"));
        body.put("permission", user.getInt("permission"));
        body.put("status", user.getInt("status"));
        body.put("unlock_time", user.getInt("unlock_time"));
        return body;
    }
}
