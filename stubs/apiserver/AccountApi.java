/*
 * Part of the stand-in for the app's backend (see ApiServer): the account endpoints.
 */
package apiserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Users (table "user", the id is the uid) are known by the device they registered on (field
 * "device", the id APPAGENT carries), by their phone and password (fields "phone", "pwd", the
 * password kept as the app sends it) and by the login token handed to them (field "token"; each
 * login, registration and password change hands out a new one). The codes sent to phones are
 * table "code": one record per phone with the code and its type (1 register, 2 password reset).
 */
public class AccountApi extends Area {
    /** The reg_version of a complete account (the app asks older ones to make up their info). */
    static final int REG_VERSION = 120;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    protected void register(ApiServer server) {
        server.on("user/exist", ApiServer.Login.OPTIONAL, this::exist);
        server.on("user/autoLogin", ApiServer.Login.OWN, this::autoLogin);
        server.on("user/login", ApiServer.Login.OPTIONAL, this::login);
        server.on("user/sendCode", ApiServer.Login.OPTIONAL, this::sendCode);
        server.on("user/register", ApiServer.Login.OPTIONAL, this::register);
        server.on("user/findPwd", ApiServer.Login.OPTIONAL, this::findPwd);
        server.on("user/modifyPwd", ApiServer.Login.OWN, this::modifyPwd);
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

    /** Phone and password sign-in. */
    Reply login(Call call) {
        Record user = userByPhone(call.param("phone"));
        if (user == null) {
            return Reply.error(1, "该手机号未注册");
        }
        if (user.get("pwd").isEmpty() || !user.get("pwd").equals(call.param("pwd"))) {
            return Reply.error(1, "密码错误，请重新输入");
        }
        return signIn(user);
    }

    /**
     * Sends a 6-digit code to the phone: type 1 (register, make-up) to a phone no account has,
     * type 2 (password reset) to an account's phone. A new code replaces the phone's last one.
     */
    Reply sendCode(Call call) {
        String phone = call.param("phone");
        int type = call.intParam("type");
        if (!phone.matches("^1\\d{10}$")) {
            return Reply.error(1, "手机号格式不正确");
        }
        if (type == 1 && userByPhone(phone) != null) {
            return Reply.error(1, "该手机号已注册");
        }
        if (type == 2 && userByPhone(phone) == null) {
            return Reply.error(1, "该手机号未注册");
        }
        if (type != 1 && type != 2) {
            return Reply.error(1, "验证码类型错误");
        }
        Record code = state.table("code").find("phone", phone);
        if (code == null) {
            code = state.table("code").add(new Record().set("phone", phone));
        }
        code.set("type", type).set("code", String.format("%06d", RANDOM.nextInt(1000000)));
        return Reply.ok(null);
    }

    /**
     * type 3: a new account (phone, code, password, optional invite code of another user, field
     * "invite_code"; the inviter becomes field "inviter"). type 2: the calling device's account
     * without phone gets phone and password. type 1: the account whose key (user/exist) is kd gets
     * a password. Each completes the account (reg_version) and signs it in.
     */
    Reply register(Call call) {
        Record user;
        if (call.intParam("type") == 1) {
            String kd = call.param("kd");
            user = kd.isEmpty() ? null : state.table("user").find("key", kd);
            if (user == null) {
                return Reply.error(1, "信息已过期，请重新打开应用");
            }
            user.set("key", "");
        } else {
            String phone = call.param("phone");
            Record inviter = null;
            String invite = call.param("invite_code");
            if (userByPhone(phone) != null) {
                return Reply.error(1, "该手机号已注册");
            }
            user = call.device.isEmpty() ? null : state.table("user").find("device", call.device);
            if (call.intParam("type") == 2 && (user == null || !user.get("phone").isEmpty())) {
                return Reply.error(1, "没有要完善信息的账户");
            }
            if (!invite.isEmpty() && (inviter = state.table("user").find("invite_code", invite)) == null) {
                return Reply.error(1, "邀请码不存在");
            }
            if (!useCode(phone, 1, call.param("msg_code"))) {
                return Reply.error(1, "验证码错误");
            }
            if (call.intParam("type") != 2) {
                user = state.table("user").add(new Record().set("device", call.device).set("avator", "")
                        .set("money", 0).set("today_money", 0).set("money_total", 0)
                        .set("permission", 1).set("status", 0).set("unlock_time", 0)
                        .set("inviter", inviter == null ? 0 : inviter.getInt("id")));
            }
            user.set("phone", phone);
        }
        user.set("pwd", call.param("pwd")).set("reg_version", REG_VERSION);
        return signIn(user);
    }

    /** A new password for the account of the phone, with the type 2 code sent to it. */
    Reply findPwd(Call call) {
        String phone = call.param("phone");
        Record user = userByPhone(phone);
        if (user == null) {
            return Reply.error(1, "该手机号未注册");
        }
        if (!useCode(phone, 2, call.param("msg_code"))) {
            return Reply.error(1, "验证码错误");
        }
        user.set("pwd", call.param("new_pwd"));
        return Reply.ok(null);
    }

    /** The signed-in user (uid and login_token as sent) changes the password from the old one. */
    Reply modifyPwd(Call call) {
        Record user = state.table("user").get(call.intParam("uid"));
        String token = call.param("login_token");
        if (user == null || token.isEmpty() || !token.equals(user.get("token"))) {
            return Reply.error(600, "请先登录");
        }
        if (!user.get("pwd").equals(call.param("old_pwd"))) {
            return Reply.error(1, "原密码错误");
        }
        user.set("pwd", call.param("new_pwd"));
        return signIn(user);
    }

    /** The account with this phone, or null (none for an empty phone). */
    private Record userByPhone(String phone) {
        return phone.isEmpty() ? null : state.table("user").find("phone", phone);
    }

    /** True when code is the one of this type last sent to the phone; it is then used up. */
    private boolean useCode(String phone, int type, String code) {
        Record sent = state.table("code").find("phone", phone);
        if (phone.isEmpty() || sent == null || sent.getInt("type") != type || !sent.get("code").equals(code)) {
            return false;
        }
        state.table("code").remove(sent.getInt("id"));
        return true;
    }

    /** Hands the user a new login token and answers with the account. */
    private Reply signIn(Record user) {
        user.set("token", State.randomHex(8));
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
