/*
 * Part of the stand-in for the app's backend (see ApiServer): an endpoint's answer.
 */
package apiserver;

/**
 * ret 0 with a body, or an error ret with the message the app shows. The body is written as JSON:
 * maps, lists, strings, numbers, booleans, null.
 */
public final class Reply {
    final int ret;
    final String msg;
    final Object body;

    private Reply(int ret, String msg, Object body) {
        this.ret = ret;
        this.msg = msg;
        this.body = body;
    }

    public static Reply ok(Object body) {
        return new Reply(0, "", body);
    }

    public static Reply error(int ret, String msg) {
        return new Reply(ret, msg, null);
    }
}
