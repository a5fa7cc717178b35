/*
 * Part of the stand-in for the app's backend (see ApiServer): the message centre.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Messages to a user (table "message": uid, msg_title, msg_url, msg_time in seconds,
 * msg_read_status 0 while unread), which the user reads, deletes or marks read all at once.
 */
public class MessageApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("message/list", ApiServer.Login.OPTIONAL, this::list);
        server.on("message/option", ApiServer.Login.REQUIRED, this::option);
    }

    /** A page of the user's messages, newest first; none for a caller that is not signed in. */
    Reply list(Call call) {
        if (call.user == null) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("list_num", 0);
            body.put("list", new ArrayList<>());
            return Reply.ok(body);
        }
        return Reply.ok(PersonalApi.page(call, "message", r -> {
            Map<String, Object> item = PersonalApi.fields(r, new String[] {"msg_title", "msg_url"},
                    new String[] {"msg_read_status", "msg_time"});
            item.put("msg_id", r.getInt("id"));
            return item;
        }));
    }

    /** method tag (one message read), del (one message deleted) or tag_all (every message read). */
    Reply option(Call call) {
        String method = call.param("method");
        if (method.equals("tag_all")) {
            for (Record r : state.table("message").findAll("uid", call.user.get("id"))) {
                r.set("msg_read_status", 1);
            }
            // ret 0 with the message the app shows
            return Reply.error(0, "已全部标记为已读");
        }
        Record message = state.table("message").get(call.intParam("msg_id"));
        if (message == null || !message.get("uid").equals(call.user.get("id"))) {
            return Reply.error(1, "消息不存在");
        }
        if (method.equals("tag")) {
            message.set("msg_read_status", 1);
            return Reply.ok(null);
        }
        if (method.equals("del")) {
            state.table("message").remove(message.getInt("id"));
            // ret 0 with the message the app shows
            return Reply.error(0, "消息已删除");
        }
        return Reply.error(1, "未知的操作");
    }
}
