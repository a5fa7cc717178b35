/*
 * Part of the stand-in for the app's backend (see ApiServer): the daily sign-in.
 */
package apiserver;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user's run of consecutive signs is kept on the user: sign_num (days in the run) and sign_day
 * (epoch day of the last sign; the seed may give sign_ago, days before today, instead). A sign
 * earns sign.money; a run reaching a multiple of sign.bonus_days offers sign.bonus_money once
 * that day (bonus_day: the day it was taken).
 */
public class SignApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("user/signInfo", ApiServer.Login.REQUIRED, this::info);
        server.on("user/sign", ApiServer.Login.REQUIRED, this::sign);
        server.on("user/signBonus", ApiServer.Login.REQUIRED, this::bonus);
    }

    Reply info(Call call) {
        return Reply.ok(signFields(call.user, new LinkedHashMap<>()));
    }

    /** One sign a day; the run goes on from yesterday's sign, else starts again at 1. */
    Reply sign(Call call) {
        Record user = call.user;
        long today = LocalDate.now().toEpochDay();
        long last = lastDay(user);
        if (last == today) {
            return Reply.error(1, "今天已经签到过了");
        }
        user.set("sign_num", last == today - 1 ? user.getInt("sign_num") + 1 : 1);
        user.set("sign_day", today);
        Ledger.move(state, user, state.settingInt("sign.money", 0), "每日签到");
        return Reply.ok(signFields(user, AccountApi.loginBody(user)));
    }

    Reply bonus(Call call) {
        Record user = call.user;
        if (!bonusOpen(user)) {
            return Reply.error(1, "没有可领取的签到奖励");
        }
        user.set("bonus_day", LocalDate.now().toEpochDay());
        Ledger.move(state, user, state.settingInt("sign.bonus_money", 0), "连续签到奖励");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("money", user.getInt("money"));
        body.put("today_money", user.getInt("today_money"));
        body.put("money_total", user.getInt("money_total"));
        return Reply.ok(body);
    }

    /** sign_num (0 once the run is broken), sign_status (1 = signed today), sign_bonus (1 = open). */
    private Map<String, Object> signFields(Record user, Map<String, Object> body) {
        long today = LocalDate.now().toEpochDay();
        long last = lastDay(user);
        body.put("sign_num", last >= today - 1 ? user.getInt("sign_num") : 0);
        body.put("sign_status", last == today ? 1 : 0);
        body.put("sign_bonus", bonusOpen(user) ? 1 : 0);
        return body;
    }

    private boolean bonusOpen(Record user) {
        long today = LocalDate.now().toEpochDay();
        int days = state.settingInt("sign.bonus_days", 0);
        return lastDay(user) == today && days > 0 && user.getInt("sign_num") % days == 0
                && !user.get("bonus_day").equals(String.valueOf(today));
    }

    private static long lastDay(Record user) {
        if (user.get("sign_day").isEmpty() && !user.get("sign_ago").isEmpty()) {
            user.set("sign_day", LocalDate.now().toEpochDay() - user.getInt("sign_ago"));
        }
        return user.get("sign_day").isEmpty() ? Long.MIN_VALUE / 2 : Long.parseLong(user.get("sign_day"));
    }
}
