/*
 * Part of the stand-in for the app's backend (see ApiServer): the award centre.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table "award": a user's award rows (uid, up_type 1 grow-up / 2 task / 3 invite, title,
 * cur_progress, total_progress, money, status 1 = claimed; invite rows name the invitee). The id
 * is the up_id the app claims with.
 */
public class AwardApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("task/upGrowList", ApiServer.Login.REQUIRED, call -> list(call, 1));
        server.on("task/upTaskList", ApiServer.Login.REQUIRED, call -> list(call, 2));
        server.on("task/upInviteList", ApiServer.Login.REQUIRED, call -> list(call, 3));
        server.on("user/getGrowBonus", ApiServer.Login.REQUIRED, this::claim);
    }

    /** One page (1-based, page_size rows) of the user's rows of this type, and their count. */
    Reply list(Call call, int type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Record award : state.table("award").findAll("uid", call.user.get("id"))) {
            if (award.getInt("up_type") == type) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("up_id", award.getInt("id"));
                row.put("up_type", type);
                row.put("title", award.get("title"));
                row.put("cur_progress", award.getInt("cur_progress"));
                row.put("total_progress", award.getInt("total_progress"));
                row.put("money", award.getInt("money"));
                row.put("status", award.getInt("status"));
                rows.add(row);
            }
        }
        int size = Math.max(1, call.intParam("page_size"));
        int from = Math.min(rows.size(), Math.max(0, call.intParam("page") - 1) * size);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("list_num", rows.size());
        body.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
        return Reply.ok(body);
    }

    /** Pays a finished, unclaimed row of the user once and marks it claimed. */
    Reply claim(Call call) {
        Record user = call.user;
        Record award = state.table("award").get(call.intParam("up_id"));
        if (award == null || !award.get("uid").equals(user.get("id"))
                || award.getInt("up_type") != call.intParam("up_type")) {
            return Reply.error(1, "奖励不存在");
        }
        if (award.getInt("status") == 1) {
            return Reply.error(1, "奖励已经领取过了");
        }
        if (award.getInt("cur_progress") < award.getInt("total_progress")) {
            return Reply.error(1, "尚未达成，暂不能领取");
        }
        award.set("status", 1);
        Ledger.move(state, user, award.getInt("money"), award.get("title")).set("up_id", award.get("id"));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("uid", user.getInt("id"));
        body.put("money", user.getInt("money"));
        body.put("money_total", user.getInt("money_total"));
        return Reply.ok(body);
    }
}
