/*
 * Part of the stand-in for the app's backend (see ApiServer): the quiz ("guess") tasks.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Quizzes (table "subject": online = 1 for a listed quiz, name, money = reward for all answers right, icon, big_icon, platform,
 * task_type, start_time, end_time, create_time, down_num = finishes before the seed), their
 * questions (table "subject_step": task_id, title, sort, step_type 1 single / 2 multiple choice,
 * icon) and options (table "subject_answer": step_id, title, right = 1 for a right option). A
 * user's progress is table "subject_done": uid, task_id, step_ids (answered, comma-joined),
 * right_num, status (1 under way, 2 finished), earn. The reward is money x right / questions,
 * paid through Ledger when the last question is answered.
 */
public class GuessApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("task/subjectList", ApiServer.Login.REQUIRED, this::list);
        server.on("task/subjectInfo", ApiServer.Login.REQUIRED, this::info);
        server.on("user/doSubject", ApiServer.Login.REQUIRED, this::answer);
    }

    /** From the 1-based position start, size quizzes; the reply's start is the next position. */
    Reply list(Call call) {
        List<Record> tasks = state.table("subject").findAll("online", "1");
        int start = Math.max(1, call.intParam("start"));
        int size = Math.max(1, call.intParam("size"));
        List<Object> rows = new ArrayList<>();
        for (int i = start - 1; i < tasks.size() && rows.size() < size; i++) {
            rows.add(taskFields(call.user, tasks.get(i)));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("start", start + rows.size());
        body.put("total", tasks.size());
        body.put("list", rows);
        return Reply.ok(body);
    }

    Reply info(Call call) {
        Record task = state.table("subject").get(call.intParam("task_id"));
        if (task == null) {
            return Reply.error(1, "竞猜不存在");
        }
        Record done = progress(call.user, task);
        List<Record> steps = steps(task);
        List<Integer> doneIds = answered(done);
        int next = 0;
        List<Object> stepList = new ArrayList<>();
        for (Record step : steps) {
            if (next == 0 && !doneIds.contains(step.getInt("id"))) {
                next = step.getInt("id");
            }
            List<Object> answers = new ArrayList<>();
            for (Record a : state.table("subject_answer").findAll("step_id", step.get("id"))) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("answer_id", a.getInt("id"));
                answer.put("title", a.get("title"));
                answers.add(answer);
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("sub_step_id", step.getInt("id"));
            s.put("title", step.get("title"));
            s.put("sort", step.getInt("sort"));
            s.put("step_type", step.getInt("step_type"));
            s.put("icon", step.get("icon"));
            s.put("answer_list", answers);
            stepList.add(s);
        }
        Map<String, Object> body = taskFields(call.user, task);
        body.put("done_right_num", done.getInt("right_num"));
        body.put("done_earn_money", done.getInt("earn"));
        body.put("done_step_num", doneIds.size());
        body.put("current_step_id", next);
        body.put("done_step_ids", doneIds);
        body.put("platform", task.getInt("platform"));
        body.put("task_type", task.getInt("task_type"));
        body.put("sub_big_icon", task.get("big_icon"));
        body.put("step_list", stepList);
        return Reply.ok(body);
    }

    /** Marks one question; a question is right when the chosen options are exactly the right ones. */
    Reply answer(Call call) {
        Record task = state.table("subject").get(call.intParam("task_id"));
        Record step = state.table("subject_step").get(call.intParam("sub_step_id"));
        if (task == null || step == null || !step.get("task_id").equals(task.get("id"))) {
            return Reply.error(1, "题目不存在");
        }
        Record done = progress(call.user, task);
        List<Integer> doneIds = answered(done);
        if (doneIds.contains(step.getInt("id"))) {
            return Reply.error(1, "这道题已经回答过了");
        }
        TreeSet<Integer> chosen = new TreeSet<>();
        for (String id : call.param("sub_answers").split(",")) {
            if (!id.trim().isEmpty()) {
                chosen.add(Integer.parseInt(id.trim()));
            }
        }
        TreeSet<Integer> right = new TreeSet<>();
        for (Record a : state.table("subject_answer").findAll("step_id", step.get("id"))) {
            if (a.getInt("right") == 1) {
                right.add(a.getInt("id"));
            }
        }
        boolean isRight = chosen.equals(right);
        if (done.get("id").isEmpty()) {
            state.table("subject_done").add(done);
        }
        int total = steps(task).size();
        doneIds.add(step.getInt("id"));
        done.set("step_ids", join(doneIds));
        done.set("right_num", done.getInt("right_num") + (isRight ? 1 : 0));
        done.set("status", doneIds.size() >= total ? 2 : 1);
        if (doneIds.size() >= total) {
            int reward = total == 0 ? 0 : task.getInt("money") * done.getInt("right_num") / total;
            done.set("earn", reward);
            if (reward > 0) {
                Ledger.move(state, call.user, reward, "竞猜：" + task.get("name")).set("task_id", task.get("id"));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("answer_right", isRight ? 1 : 0);
        body.put("answer_ids", new ArrayList<>(right));
        body.put("done_status", done.getInt("status"));
        body.put("done_right_num", done.getInt("right_num"));
        body.put("done_earn_money", done.getInt("earn"));
        body.put("total_num", total);
        return Reply.ok(body);
    }

    private Map<String, Object> taskFields(Record user, Record task) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("done_status", progress(user, task).getInt("status"));
        row.put("task_id", task.getInt("id"));
        row.put("task_down_num", task.getInt("down_num") + finished(task));
        row.put("task_money", task.getInt("money"));
        row.put("task_name", task.get("name"));
        row.put("sub_icon", task.get("icon"));
        row.put("start_time", Long.parseLong("0" + task.get("start_time")));
        row.put("end_time", Long.parseLong("0" + task.get("end_time")));
        row.put("sub_step_num", steps(task).size());
        row.put("create_time", Long.parseLong("0" + task.get("create_time")));
        return row;
    }

    /** The user's progress on the task; a fresh, unsaved record when there is none. */
    private Record progress(Record user, Record task) {
        for (Record r : state.table("subject_done").findAll("task_id", task.get("id"))) {
            if (r.get("uid").equals(user.get("id"))) {
                return r;
            }
        }
        return new Record().set("uid", user.get("id")).set("task_id", task.get("id")).set("status", 0);
    }

    private int finished(Record task) {
        int n = 0;
        for (Record r : state.table("subject_done").findAll("task_id", task.get("id"))) {
            n += r.getInt("status") == 2 ? 1 : 0;
        }
        return n;
    }

    /** The quiz's questions in sort order. */
    private List<Record> steps(Record task) {
        List<Record> steps = state.table("subject_step").findAll("task_id", task.get("id"));
        steps.sort((a, b) -> Integer.compare(a.getInt("sort"), b.getInt("sort")));
        return steps;
    }

    private static List<Integer> answered(Record done) {
        List<Integer> ids = new ArrayList<>();
        for (String id : done.get("step_ids").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.parseInt(id));
            }
        }
        return ids;
    }

    private static String join(List<Integer> ids) {
        StringBuilder out = new StringBuilder();
        for (Integer id : ids) {
            out.append(out.length() == 0 ? "" : ",").append(id);
        }
        return out.toString();
    }
}
