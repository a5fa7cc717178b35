/*
 * Part of the stand-in for the app's backend (see ApiServer): the users' money.
 */
package apiserver;

/**
 * Every change of a user's money goes through move, which also keeps the record of it in table
 * "earn" (what user/earnList answers): uid, title, do_money (signed), cur_money (the balance
 * after), create_time (seconds). Callers add the fields that tie it to a task or gift (task_id,
 * task_step_id, gift_type_id, gift_id) on the record returned.
 */
public final class Ledger {
    private Ledger() {
    }

    /**
     * Adds amount to the user's money (a negative amount spends). Earnings also count towards
     * today_money and money_total.
     */
    public static Record move(State state, Record user, int amount, String title) {
        int money = user.getInt("money") + amount;
        user.set("money", money);
        if (amount > 0) {
            user.set("today_money", user.getInt("today_money") + amount);
            user.set("money_total", user.getInt("money_total") + amount);
        }
        return state.table("earn").add(new Record()
                .set("uid", user.getInt("id"))
                .set("title", title)
                .set("do_money", amount)
                .set("cur_money", money)
                .set("create_time", System.currentTimeMillis() / 1000));
    }
}
