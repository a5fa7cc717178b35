/*
 * Part of the stand-in for the app's backend (see ApiServer): the gift catalogue and exchanges.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gifts (table "gift": name, type_key 1 e-card / 2 physical / 3 phone credit / 4 QQ coins, money
 * = price in coins, real_money = face value, number = stock, number_used, icon, content, desc,
 * recommend = 1 for the recommend list). E-card codes wait in table "card" (gift_type_id, card,
 * active_time in seconds, uid empty while unused). Each exchange spends through Ledger, raises
 * number_used and appends a row to table "exchange" (what user/exchangeList lists).
 */
public class ExchangeApi extends Area {
    private static final String[] TYPE_NAMES = {"", "电子卡", "实物礼品", "话费", "Q币"};

    @Override
    protected void register(ApiServer server) {
        server.on("gift/list", ApiServer.Login.OPTIONAL, this::list);
        server.on("gift/info", ApiServer.Login.OPTIONAL, this::info);
        server.on("user/exchangeGift", ApiServer.Login.REQUIRED, this::exchange);
    }

    /** One page of the gifts of a type ("3", "4"), or of the recommended gifts when type is absent. */
    Reply list(Call call) {
        List<Record> gifts = call.param("type").isEmpty()
                ? state.table("gift").findAll("recommend", "1")
                : state.table("gift").findAll("type_key", call.param("type"));
        int size = Math.max(1, call.intParam("page_size"));
        int from = Math.max(0, call.intParam("page") - 1) * size;
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < gifts.size() && i < from + size; i++) {
            Record gift = gifts.get(i);
            Map<String, Object> row = giftFields(call, gift);
            row.put("gift_content", gift.get("content"));
            row.put("real_money", gift.getInt("real_money"));
            row.put("real_last_number", stockLeft(gift));
            rows.add(row);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("list_num", gifts.size());
        body.put("user_money", call.user == null ? 0 : call.user.getInt("money"));
        body.put("list", rows);
        return Reply.ok(body);
    }

    Reply info(Call call) {
        Record gift = state.table("gift").get(call.intParam("gift_type_id"));
        if (gift == null) {
            return Reply.error(1, "礼品不存在");
        }
        Map<String, Object> body = giftFields(call, gift);
        body.put("type_key", gift.get("type_key"));
        body.put("type_desc", gift.get("desc"));
        body.put("user_money", call.user == null ? 0 : call.user.getInt("money"));
        body.put("user_total_money", call.user == null ? 0 : call.user.getInt("money_total"));
        return Reply.ok(body);
    }

    /**
     * Spends price x gift_num (1 when absent). Phone credit needs an 11-digit mobile number and QQ
     * coins a QQ number in other_info; a physical gift needs one of the user's addresses. The reply's
     * money is the balance left.
     */
    Reply exchange(Call call) {
        Record user = call.user;
        Record gift = state.table("gift").get(call.intParam("gift_type_id"));
        if (gift == null) {
            return Reply.error(1, "礼品不存在");
        }
        int type = gift.getInt("type_key");
        int count = Math.max(1, call.intParam("gift_num"));
        String target = call.param("other_info");
        String address = "";
        if (type == 3 && !target.matches("1\\d{10}")) {
            return Reply.error(1, "请输入正确的手机号码");
        }
        if (type == 4 && !target.matches("[1-9]\\d{4,10}")) {
            return Reply.error(1, "请输入正确的QQ号码");
        }
        if (type == 2) {
            Record addr = state.table("address").get(call.intParam("address_id"));
            if (addr == null || addr.getInt("uid") != user.getInt("id")) {
                return Reply.error(1, "请选择收货地址");
            }
            address = addr.get("receiver") + " " + addr.get("mobile") + " " + addr.get("addr_provice")
                    + addr.get("addr_city") + addr.get("addr_district") + addr.get("address");
        }
        if (stockLeft(gift) < count) {
            return Reply.error(1, "库存不足");
        }
        Record card = null;
        if (type == 1) {
            for (Record c : state.table("card").findAll("gift_type_id", gift.get("id"))) {
                if (c.get("uid").isEmpty()) {
                    card = c;
                    break;
                }
            }
            if (card == null) {
                return Reply.error(1, "库存不足");
            }
        }
        int cost = gift.getInt("money") * count;
        if (user.getInt("money") < cost) {
            return Reply.error(1, "余额不足，无法兑换");
        }
        Ledger.move(state, user, -cost, "兑换" + gift.get("name"))
                .set("gift_type_id", gift.get("id"));
        gift.set("number_used", gift.getInt("number_used") + count);
        Record row = state.table("exchange").add(new Record()
                .set("uid", user.get("id"))
                .set("gift_name", gift.get("name"))
                .set("gift_type_name", type < TYPE_NAMES.length ? TYPE_NAMES[type] : "")
                .set("gift_type_id", gift.get("id"))
                .set("type_desc", gift.get("desc"))
                .set("type_key", type)
                .set("type_icon", gift.get("icon"))
                .set("card", card == null ? "" : card.get("card"))
                .set("active_time", card == null ? "0" : card.get("active_time"))
                .set("number", count)
                .set("status", type == 1 ? 1 : 0)
                .set("gift_money", cost)
                .set("address", type == 2 ? address : target)
                .set("create_time", System.currentTimeMillis() / 1000));
        row.set("gift_id", card == null ? row.get("id") : card.get("id"));
        if (card != null) {
            card.set("uid", user.get("id"));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("uid", user.getInt("id"));
        body.put("money", user.getInt("money"));
        body.put("money_total", gift.getInt("real_money"));
        body.put("active_time", card == null ? 0L : Long.parseLong(card.get("active_time")));
        body.put("card", card == null ? "" : card.get("card"));
        body.put("gift_icon", gift.get("icon"));
        return Reply.ok(body);
    }

    private Map<String, Object> giftFields(Call call, Record gift) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", call.user == null ? 0 : call.user.getInt("id"));
        row.put("gift_name", gift.get("name"));
        row.put("gift_type_id", gift.getInt("id"));
        row.put("money", gift.getInt("money"));
        row.put("type_key", gift.getInt("type_key"));
        row.put("number_used", gift.getInt("number_used"));
        row.put("number", gift.getInt("number"));
        row.put("type_icon", gift.get("icon"));
        return row;
    }

    private static int stockLeft(Record gift) {
        return gift.getInt("number") - gift.getInt("number_used");
    }
}
