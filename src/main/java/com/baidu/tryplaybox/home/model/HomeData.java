/*
 * Carries one home row's tasks and subjects; from copies the list references out of a parsed
 * response, so the row shares those lists with the response rather than copying them.
 */
package com.baidu.tryplaybox.home.model;

import com.baidu.tryplaybox.home.response.HomeResponse;
import com.baidu.tryplaybox.task.data.TaskSummary;

import java.util.List;

public class HomeData {

    public List<TaskSummary> tasks;
    public List<SubjectItem> subjects;

    public static HomeData from(HomeResponse res) {
        HomeData hd = new HomeData();
        hd.tasks = res.tasks;
        hd.subjects = res.subjects;
        return hd;
    }

}
