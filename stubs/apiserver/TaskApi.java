/*
 * Part of the stand-in for the app's backend (see ApiServer): the task endpoints.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tasks (table "task"; task_type 1 = try an app, 2 = an activity), their steps ("task_step":
 * task_id, step_sort, step_title, step_money, step_type 1 = the trial that user/doTask reports,
 * 2 = the commit) and the fields of their commit form ("task_attr"). What a user did with a task
 * is a "user_task" record (uid, task_id, status, create_time), whose status the app shows:
 * 0 not received, 1 received (start the trial), 2 trial done (commit), 3 auditing, 5 finished.
 * A commit is kept in "task_commit" (uid, task_id, attr_list as sent, the files' names and sizes).
 */
public class TaskApi extends Area {
    static final int PAGE = 20;

    @Override
    protected void register(ApiServer server) {
        server.on("task/list", ApiServer.Login.OPTIONAL, this::list);
        server.on("task/userList", ApiServer.Login.REQUIRED, this::userList);
        server.on("task/info", ApiServer.Login.OPTIONAL, this::info);
        server.on("task/actInfo", ApiServer.Login.OPTIONAL, this::actInfo);
        server.on("task/attrList", ApiServer.Login.OPTIONAL, this::attrList);
        server.on("user/permission", ApiServer.Login.REQUIRED, this::permission);
        server.on("user/receiveTask", ApiServer.Login.REQUIRED, this::receiveTask);
        server.on("user/doTask", ApiServer.Login.REQUIRED, this::doTask);
        server.on("user/commitTask", ApiServer.Login.REQUIRED, this::commitTask);
    }

    /**
     * The tasks whose "show" field is the show asked for, size of them from the 1-based cursor
     * start; the reply's start is the cursor of the next page. Money totals are the caller's.
     */
    Reply list(Call call) {
        List<Record> tasks = state.table("task").findAll("show", call.param("show"));
        int start = Math.max(1, call.intParam("start"));
        int size = call.intParam("size") > 0 ? call.intParam("size") : PAGE;
        List<Object> page = new ArrayList<>();
        for (int i = start - 1; i < tasks.size() && page.size() < size; i++) {
            page.add(summary(tasks.get(i)));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("start", start + page.size());
        body.put("total", tasks.size());
        body.put("user_today_money", call.user == null ? 0 : call.user.getInt("today_money"));
        body.put("user_total_money", call.user == null ? 0 : call.user.getInt("money_total"));
        body.put("user_money", call.user == null ? 0 : call.user.getInt("money"));
        body.put("list", page);
        return Reply.ok(body);
    }

    /** A task as the lists and the home grid show it (times in seconds). */
    static Map<String, Object> summary(Record task) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("task_id", task.getInt("id"));
        item.put("task_type", task.getInt("task_type"));
        item.put("task_down_num", task.getInt("task_down_num"));
        item.put("task_money", task.getInt("task_money"));
        item.put("app_name", task.get("app_name"));
        item.put("app_icon", task.get("app_icon"));
        item.put("app_size", task.getInt("app_size"));
        item.put("app_file_url", task.get("app_file_url"));
        item.put("app_package", task.get("app_package"));
        item.put("app_version_code", task.getInt("app_version_code"));
        item.put("ios_scheme", task.get("ios_scheme"));
        item.put("start_time", task.getInt("start_time"));
        item.put("end_time", task.getInt("end_time"));
        item.put("create_time", task.getInt("create_time"));
        return item;
    }

    /** The caller's tasks, newest first, 20 a page; list_num counts them all. */
    Reply userList(Call call) {
        List<Record> mine = state.table("user_task").findAll("uid", call.user.get("id"));
        int from = (Math.max(1, call.intParam("page")) - 1) * PAGE;
        List<Object> page = new ArrayList<>();
        for (int i = mine.size() - 1 - from; i >= 0 && page.size() < PAGE; i--) {
            Record task = state.table("task").get(mine.get(i).getInt("task_id"));
            Map<String, Object> item = summary(task);
            int status = mine.get(i).getInt("status");
            item.put("status", status);
            item.put("do_after_time", task.getInt("do_after_time"));
            item.put("task_step_title", stepTitle(task, status));
            page.add(item);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("list_num", mine.size());
        body.put("list", page);
        return Reply.ok(body);
    }

    /** The title of the step the user is at: the trial up to status 1, then the commit. */
    private String stepTitle(Record task, int status) {
        List<Record> steps = steps(task);
        int at = status <= 1 ? 0 : steps.size() - 1;
        return steps.isEmpty() ? "" : steps.get(at).get("step_title");
    }

    private List<Record> steps(Record task) {
        return state.table("task_step").findAll("task_id", task.get("id"));
    }

    /** The caller's record of the task, or null. */
    private Record userTask(Call call, int taskId) {
        if (call.user == null) {
            return null;
        }
        for (Record r : state.table("user_task").findAll("uid", call.user.get("id"))) {
            if (r.getInt("task_id") == taskId) {
                return r;
            }
        }
        return null;
    }

    private int status(Call call, int taskId) {
        Record mine = userTask(call, taskId);
        return mine == null ? 0 : mine.getInt("status");
    }

    private static List<String> pics(Record task) {
        List<String> pics = new ArrayList<>();
        for (String pic : task.get("pic_list").split(",")) {
            if (!pic.trim().isEmpty()) {
                pics.add(pic.trim());
            }
        }
        return pics;
    }

    /**
     * An app task with the caller's status and steps: a step is done (step_status 1) once the
     * user is past it, and the step the user is at is doing (step_do_status 1).
     */
    Reply info(Call call) {
        Record task = state.table("task").get(call.intParam("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        int status = status(call, task.getInt("id"));
        Map<String, Object> body = summary(task);
        body.put("task_desc", task.get("task_desc"));
        body.put("status", status);
        body.put("do_after_time", task.getInt("do_after_time"));
        body.put("pic_list", pics(task));
        // Steps done: none before the trial is reported, the trial after it, all once finished.
        int done = status >= 5 ? Integer.MAX_VALUE : status >= 2 ? 1 : 0;
        List<Object> steps = new ArrayList<>();
        List<Record> records = steps(task);
        for (int i = 0; i < records.size(); i++) {
            Record s = records.get(i);
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("step_id", s.getInt("id"));
            step.put("step_type", s.getInt("step_type"));
            step.put("step_sort", s.getInt("step_sort"));
            step.put("step_title", s.get("step_title"));
            step.put("step_money", s.getInt("step_money"));
            step.put("step_status", i < done ? 1 : 0);
            step.put("step_do_status", status >= 1 && i == done ? 1 : 0);
            steps.add(step);
        }
        body.put("step_list", steps);
        return Reply.ok(body);
    }

    /** An activity task with the caller's status (3 once the user has committed). */
    Reply actInfo(Call call) {
        Record task = state.table("task").get(call.intParam("task_id"));
        if (task == null || task.getInt("task_type") != 2) {
            return Reply.error(1, "活动不存在");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("task_id", task.getInt("id"));
        body.put("task_money", task.getInt("task_money"));
        body.put("task_down_num", task.getInt("task_down_num"));
        body.put("task_name", task.get("app_name"));
        body.put("task_desc", task.get("task_desc"));
        body.put("act_icon", task.get("app_icon"));
        body.put("act_url", task.get("act_url"));
        body.put("start_time", task.getInt("start_time"));
        body.put("end_time", task.getInt("end_time"));
        body.put("create_time", task.getInt("create_time"));
        body.put("status", status(call, task.getInt("id")));
        body.put("pic_list", pics(task));
        return Reply.ok(body);
    }

    /** The fields of the task's commit form. */
    Reply attrList(Call call) {
        List<Object> attrs = new ArrayList<>();
        for (Record a : state.table("task_attr").findAll("task_id", String.valueOf(call.intParam("task_id")))) {
            Map<String, Object> attr = new LinkedHashMap<>();
            attr.put("task_id", a.getInt("task_id"));
            attr.put("attr_id", a.getInt("id"));
            attr.put("sort", a.getInt("sort"));
            attr.put("attr_status", a.getInt("attr_status"));
            attr.put("attr_type", a.getInt("attr_type"));
            attr.put("attr_length", a.getInt("attr_length"));
            attr.put("attr_hint", a.get("attr_hint"));
            attr.put("attr_name", a.get("attr_name"));
            attrs.add(attr);
        }
        return Reply.ok(attrs);
    }

    /** status 0: the caller may take part in tasks (its "permission" is 1); 1: it may not. */
    Reply permission(Call call) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", call.user.getInt("permission") == 1 ? 0 : 1);
        return Reply.ok(body);
    }

    /** Takes the task on for the caller (once; the task counts one more download). */
    Reply receiveTask(Call call) {
        Record task = state.table("task").get(call.intParam("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        if (task.getInt("end_time") > 0 && task.getInt("end_time") < System.currentTimeMillis() / 1000) {
            return Reply.error(2, "任务已结束");
        }
        if (userTask(call, task.getInt("id")) == null) {
            state.table("user_task").add(new Record()
                    .set("uid", call.user.getInt("id"))
                    .set("task_id", task.getInt("id"))
                    .set("status", 1)
                    .set("create_time", System.currentTimeMillis() / 1000));
            task.set("task_down_num", task.getInt("task_down_num") + 1);
        }
        return Reply.ok(null);
    }

    /**
     * method 1: the trial of a received task is done. Its trial step's money is paid; the task
     * then waits for the commit, or is finished when it has no commit form.
     */
    Reply doTask(Call call) {
        Record task = state.table("task").get(call.intParam("task_id"));
        Record mine = task == null ? null : userTask(call, task.getInt("id"));
        if (mine == null || call.intParam("method") != 1) {
            return Reply.error(1, "请先领取任务");
        }
        if (mine.getInt("status") != 1) {
            return Reply.error(3, "试玩已完成");
        }
        for (Record step : steps(task)) {
            if (step.getInt("step_type") == 1) {
                Ledger.move(state, call.user, step.getInt("step_money"), "试玩" + task.get("app_name"))
                        .set("task_id", task.getInt("id"))
                        .set("task_step_id", step.getInt("id"));
            }
        }
        boolean hasForm = !state.table("task_attr").findAll("task_id", task.get("id")).isEmpty();
        mine.set("status", hasForm ? 2 : 5);
        return Reply.ok(null);
    }

    /**
     * The commit form: attr_list (a JSON object of attr id to answer) and one file part per
     * image field, named by its attr id. Every required field must be given; the task then waits
     * for the audit. An app task must have had its trial reported first.
     */
    Reply commitTask(Call call) {
        Record task = state.table("task").get(call.intParam("task_id"));
        if (task == null) {
            return Reply.error(1, "任务不存在");
        }
        Record mine = userTask(call, task.getInt("id"));
        int status = mine == null ? 0 : mine.getInt("status");
        if (status == 3) {
            return Reply.error(3, "您已提交，请等待审核");
        }
        if (task.getInt("task_type") != 2 && status != 2) {
            return Reply.error(2, "请先完成试玩");
        }
        Map<String, String> answers = readObject(call.param("attr_list"));
        StringBuilder files = new StringBuilder();
        for (Record attr : state.table("task_attr").findAll("task_id", task.get("id"))) {
            String id = attr.get("id");
            boolean image = attr.getInt("attr_type") == 2;
            Call.Part file = call.files().get(id);
            boolean given = image ? file != null && file.data.length > 0
                    : answers.containsKey(id) && !answers.get(id).trim().isEmpty();
            if (!given && attr.getInt("attr_status") == 1) {
                return Reply.error(4, "请填写" + attr.get("attr_name"));
            }
            if (image && given) {
                files.append(files.length() > 0 ? "," : "").append(id).append(':')
                        .append(file.filename).append(':').append(file.data.length);
            }
        }
        if (mine == null) {
            mine = state.table("user_task").add(new Record()
                    .set("uid", call.user.getInt("id"))
                    .set("task_id", task.getInt("id"))
                    .set("create_time", System.currentTimeMillis() / 1000));
        }
        mine.set("status", 3);
        state.table("task_commit").add(new Record()
                .set("uid", call.user.getInt("id"))
                .set("task_id", task.getInt("id"))
                .set("attr_list", call.param("attr_list"))
                .set("files", files)
                .set("create_time", System.currentTimeMillis() / 1000));
        return Reply.ok(null);
    }

    /**
     * The members of a flat JSON object as text ({"12":"abc","13":5} gives 12=abc, 13=5); empty
     * when the text is no such object.
     */
    static Map<String, String> readObject(String json) {
        Map<String, String> members = new LinkedHashMap<>();
        String s = json.trim();
        if (!s.startsWith("{") || !s.endsWith("}")) {
            return members;
        }
        int[] pos = {1};
        while (true) {
            skipBlanks(s, pos);
            if (s.charAt(pos[0]) != '"') {
                return members;
            }
            String name = readValue(s, pos);
            skipBlanks(s, pos);
            pos[0]++; // ':'
            skipBlanks(s, pos);
            members.put(name, readValue(s, pos));
            skipBlanks(s, pos);
            if (s.charAt(pos[0]++) != ',') {
                return members;
            }
        }
    }

    private static void skipBlanks(String s, int[] pos) {
        while (pos[0] < s.length() - 1 && Character.isWhitespace(s.charAt(pos[0]))) {
            pos[0]++;
        }
    }

    /** A string (unescaped) or a bare number or literal, from pos on; pos ends after it. */
    private static String readValue(String s, int[] pos) {
        StringBuilder out = new StringBuilder();
        if (s.charAt(pos[0]) != '"') {
            while (pos[0] < s.length() - 1 && ",}".indexOf(s.charAt(pos[0])) < 0) {
                out.append(s.charAt(pos[0]++));
            }
            return out.toString().trim();
        }
        for (int i = pos[0] + 1; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                pos[0] = i + 1;
                break;
            }
            if (c == '\\') {
                c = s.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("bfnrt".indexOf(c) >= 0) {
                    c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                }
            }
            out.append(c);
        }
        return out.toString();
    }
}
