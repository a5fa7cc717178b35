/*
 * Part of the stand-in for the app's backend (see ApiServer): the home tab's endpoints.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The banner's adverts (table "advert": ad_type, other_type 1 task / 2 gift / 3 web page,
 * other_info the task id, gift type id or URL, gift_type_key, ad_title, attach_file the image)
 * and the recommended tasks (the tasks of TaskApi whose "recommend" field is 1).
 */
public class HomeApi extends Area {

    @Override
    protected void register(ApiServer server) {
        server.on("home/advert", ApiServer.Login.OPTIONAL, this::advert);
        server.on("home/recommendList", ApiServer.Login.OPTIONAL, this::recommendList);
    }

    /** The adverts of the ad_type asked for, in id order. */
    Reply advert(Call call) {
        List<Object> list = new ArrayList<>();
        for (Record ad : state.table("advert").findAll("ad_type", call.param("ad_type"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("aid", ad.getInt("id"));
            item.put("ad_type", ad.getInt("ad_type"));
            item.put("other_type", ad.getInt("other_type"));
            item.put("other_info", ad.get("other_info"));
            item.put("gift_type_key", ad.getInt("gift_type_key"));
            item.put("ad_title", ad.get("ad_title"));
            item.put("attach_file", ad.get("attach_file"));
            item.put("create_time", ad.get("create_time"));
            list.add(item);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("list", list);
        return Reply.ok(body);
    }

    /**
     * Up to task_size recommended tasks. The quizzes (subject_list) are not served here; the app
     * asks for none.
     */
    Reply recommendList(Call call) {
        List<Object> tasks = new ArrayList<>();
        for (Record task : state.table("task").findAll("recommend", "1")) {
            if (tasks.size() < call.intParam("task_size")) {
                tasks.add(TaskApi.summary(task));
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("task_list", tasks);
        body.put("subject_list", new ArrayList<>());
        return Reply.ok(body);
    }
}
