/*
 * Part of the stand-in for the app's backend (see ApiServer): inviting friends.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's invite code is the user field invite_code (made on first ask); a user who registered
 * with it has field inviter = that user's uid. The earnings through an invitee are the claimed
 * award rows (see AwardApi) whose field invitee names them.
 */
public class InviteApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("user/inviteInfo", ApiServer.Login.REQUIRED, this::info);
    }

    /** The code, the direct invitees and theirs, and what each level earned the user. */
    Reply info(Call call) {
        Record user = call.user;
        Table users = state.table("user");
        while (user.get("invite_code").isEmpty()) {
            String code = State.randomHex(3).toUpperCase();
            if (users.find("invite_code", code) == null) {
                user.set("invite_code", code);
            }
        }
        List<Record> children = users.findAll("inviter", user.get("id"));
        List<Record> grandchildren = new ArrayList<>();
        for (Record child : children) {
            grandchildren.addAll(users.findAll("inviter", child.get("id")));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("invite_code", user.get("invite_code"));
        body.put("child_num", children.size());
        body.put("child_earn_money", earned(user, children));
        body.put("grandchild_num", grandchildren.size());
        body.put("grandchild_earn_money", earned(user, grandchildren));
        return Reply.ok(body);
    }

    private int earned(Record user, List<Record> invitees) {
        int sum = 0;
        for (Record award : state.table("award").findAll("uid", user.get("id"))) {
            for (Record invitee : invitees) {
                if (award.getInt("status") == 1 && award.get("invitee").equals(invitee.get("id"))) {
                    sum += award.getInt("money");
                }
            }
        }
        return sum;
    }
}
