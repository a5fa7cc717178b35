/*
 * Part of the stand-in for the app's backend (see ApiServer): the personal screens' endpoints.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

/**
 * A user's addresses (table "address"), the records of what the user earned and spent (table
 * "earn", kept by Ledger) and exchanged (table "exchange"), feedback (table "question") and the
 * binding of a phone number by a code. Every row carries the uid of its user; the user is the one
 * the call's login_token names.
 */
public class PersonalApi extends Area {
    /** The address fields that addAddress and modifyAddress send, under the names they send. */
    private static final String[] ADDRESS_FIELDS = {
        "receiver", "mobile", "addr_provice", "addr_city", "addr_district", "address", "zip_code"
    };

    @Override
    protected void register(ApiServer server) {
        server.on("user/addressList", ApiServer.Login.REQUIRED, this::addressList);
        server.on("user/addAddress", ApiServer.Login.REQUIRED, this::addAddress);
        server.on("user/modifyAddress", ApiServer.Login.REQUIRED, this::modifyAddress);
        server.on("user/delAddress", ApiServer.Login.REQUIRED, this::delAddress);
        server.on("user/earnList", ApiServer.Login.REQUIRED, this::earnList);
        server.on("user/exchangeList", ApiServer.Login.REQUIRED, this::exchangeList);
        server.on("other/question", ApiServer.Login.OPTIONAL, this::question);
        server.on("user/bindPhone", ApiServer.Login.REQUIRED, this::bindPhone);
        server.on("user/codePhone", ApiServer.Login.REQUIRED, this::codePhone);
    }

    /** The user's addresses in the order they were added. */
    Reply addressList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : state.table("address").findAll("uid", call.user.get("id"))) {
            Map<String, Object> item = fields(r, ADDRESS_FIELDS, new String[] {"status", "create_time"});
            item.put("address_id", r.getInt("id"));
            list.add(item);
        }
        return Reply.ok(list);
    }

    Reply addAddress(Call call) {
        Record address = new Record().set("uid", call.user.get("id"))
                .set("create_time", System.currentTimeMillis() / 1000);
        Reply refused = fill(call, address);
        if (refused != null) {
            return refused;
        }
        state.table("address").add(address);
        return Reply.ok(null);
    }

    Reply modifyAddress(Call call) {
        Record address = ownAddress(call);
        if (address == null) {
            return Reply.error(1, "地址不存在");
        }
        Reply refused = fill(call, address);
        return refused != null ? refused : Reply.ok(null);
    }

    Reply delAddress(Call call) {
        Record address = ownAddress(call);
        if (address == null) {
            return Reply.error(1, "地址不存在");
        }
        state.table("address").remove(address.getInt("id"));
        return Reply.ok(null);
    }

    /**
     * Copies the sent fields into the address, refusing one that lacks any of them. Status 1 makes
     * it the user's only default address.
     */
    private Reply fill(Call call, Record address) {
        for (String field : ADDRESS_FIELDS) {
            if (call.param(field).trim().isEmpty()) {
                return Reply.error(1, "请填写完整的收货地址");
            }
        }
        for (String field : ADDRESS_FIELDS) {
            address.set(field, call.param(field).trim());
        }
        if (call.intParam("status") == 1) {
            for (Record r : state.table("address").findAll("uid", call.user.get("id"))) {
                r.set("status", 0);
            }
        }
        address.set("status", call.intParam("status") == 1 ? 1 : 0);
        return null;
    }

    private Record ownAddress(Call call) {
        Record address = state.table("address").get(call.intParam("address_id"));
        return address != null && address.get("uid").equals(call.user.get("id")) ? address : null;
    }

    /** What the user earned and spent, newest first, with the balance. */
    Reply earnList(Call call) {
        Map<String, Object> body = page(call, "earn", r -> fields(r, new String[] {"title"},
                new String[] {"task_id", "task_step_id", "gift_type_id", "gift_id", "do_money", "cur_money",
                    "create_time"}));
        body.put("user_money", call.user.getInt("money"));
        return Reply.ok(body);
    }

    /** What the user exchanged, newest first. */
    Reply exchangeList(Call call) {
        return Reply.ok(page(call, "exchange", r -> fields(r,
                new String[] {"gift_name", "gift_type_name", "type_desc", "type_icon", "card", "number", "address"},
                new String[] {"gift_type_id", "gift_id", "type_key", "active_time", "status", "gift_money"})));
    }

    /**
     * One page (page from 1, page_size rows) of the user's rows of a table, newest first, as
     * {list_num: the count of all the user's rows, list: the page's rows as item makes them}.
     */
    static Map<String, Object> page(Call call, String table, Function<Record, Map<String, Object>> item) {
        List<Record> rows = call.state.table(table).findAll("uid", call.user.get("id"));
        Collections.reverse(rows);
        int size = call.intParam("page_size") > 0 ? call.intParam("page_size") : 20;
        int from = Math.min(Math.max(call.intParam("page") - 1, 0) * size, rows.size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : rows.subList(from, Math.min(from + size, rows.size()))) {
            list.add(item.apply(r));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("list_num", rows.size());
        body.put("list", list);
        return body;
    }

    /** The record's text fields, then its number fields. */
    static Map<String, Object> fields(Record r, String[] texts, String[] numbers) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String field : texts) {
            item.put(field, r.get(field));
        }
        for (String field : numbers) {
            item.put(field, r.getInt(field));
        }
        return item;
    }

    /** Keeps a feedback: its text (required), contact and type (1 to 3). */
    Reply question(Call call) {
        if (call.param("content").trim().isEmpty()) {
            return Reply.error(1, "请填写反馈内容");
        }
        state.table("question").add(new Record()
                .set("uid", call.user == null ? "0" : call.user.get("id"))
                .set("content", call.param("content"))
                .set("contact", call.param("contact"))
                .set("type", call.intParam("type"))
                .set("create_time", System.currentTimeMillis() / 1000));
        return Reply.ok(null);
    }

    /**
     * Sends a code for binding the phone: kept on the user as bind_code, with the phone it is for
     * as bind_phone (what an SMS would tell the user).
     */
    Reply bindPhone(Call call) {
        String phone = call.param("phone");
        if (!phone.matches("^1\\d{10}$")) {
            return Reply.error(1, "手机号格式不正确");
        }
        Record owner = state.table("user").find("phone", phone);
        if (owner != null && owner != call.user) {
            return Reply.error(1, "该手机号已绑定其他账号");
        }
        call.user.set("bind_phone", phone);
        call.user.set("bind_code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        return Reply.ok(null);
    }

    /** Binds the phone that the code was sent for. */
    Reply codePhone(Call call) {
        String code = call.user.get("bind_code");
        if (code.isEmpty() || !code.equals(call.param("phone_code"))) {
            return Reply.error(1, "验证码错误");
        }
        call.user.set("phone", call.user.get("bind_phone"));
        call.user.set("bind_phone", "");
        call.user.set("bind_code", "");
        // ret 0 with the message the app shows on success
        return Reply.error(0, "手机绑定成功");
    }
}
