/*
 * Collects and submits the proof a user enters for a task. start passes the task header as string
 * extras and initData parses them. initLoadedViews fills the header and calls loadData, which
 * requests the task's attribute list. bindAttrs turns each attribute into a sortable item, sorts
 * the items and renders one input per item, keeping text and image inputs in two lists. The commit
 * button runs commitTask, which validates every input, gathers text values and picked files, and
 * passes them with the uid and task id to CommitTaskRequest.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleLoadingActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.task.data.TaskAttr;
import com.baidu.tryplaybox.task.data.TaskSortable;
import com.baidu.tryplaybox.task.request.AttrListRequest;
import com.baidu.tryplaybox.task.request.CommitTaskRequest;
import com.baidu.tryplaybox.task.response.TaskAttrListResponse;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.util.ClickThrottle;
import com.baidu.tryplaybox.util.DateUtils;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.view.InputEditView;
import com.baidu.tryplaybox.view.InputImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 任务信息提交页
 */
public class TaskCommitActivity extends AbsTitleLoadingActivity {

    private int taskId;
    private String taskTitle;
    private String taskIcon;
    private long startTime;
    private long endTime;

    private SmartImageView icon;
    private TextView taskTitleView;
    private TextView startTimeView;
    private TextView endTimeView;

    private ViewGroup attrLayout;

    /**
     * Filled by renderAttrItems in on-screen order; commitTask and onActivityResult work through
     * these lists, not through attrLayout.
     */
    private List<InputEditView> editViews = new ArrayList<InputEditView>();
    private List<InputImageView> imageViews = new ArrayList<InputImageView>();

    /**
     * The attributes in sorted order, cleared and refilled on each bindAttrs.
     */
    private List<TaskSortable> attrItems = new ArrayList<TaskSortable>();

    /**
     * Every value is passed as a string extra, for example actId 42 becomes "42".
     * initData parses these back.
     */
    public static void start(Context context, int actId, String iconUrl, String title, long startTime, long endTime) {
        ActivityLauncher.startActivity(context, TaskCommitActivity.class,
                new BasicNameValuePair("task_id", String.valueOf(actId)),
                new BasicNameValuePair("task_icon", iconUrl),
                new BasicNameValuePair("task_title", title),
                new BasicNameValuePair("task_starttime", String.valueOf(startTime)),
                new BasicNameValuePair("task_endtime", String.valueOf(endTime)));
    }

    @Override
    protected void initData() {
        Intent i = getIntent();
        if (i != null) {
            final String taskIdStr = i.getStringExtra("task_id");
            // Integer.parseInt throws on non-numeric text; a missing or empty extra gives 0.
            taskId = StringUtils.isEmpty(taskIdStr) ? 0 : Integer.parseInt(taskIdStr);

            final String titleStr = i.getStringExtra("task_title");
            // The title and icon become "" when the extra is absent or empty, so the checks in
            // initLoadedViews see an empty string rather than null.
            taskTitle = StringUtils.isEmpty(titleStr) ? "" : titleStr;

            final String iconStr = i.getStringExtra("task_icon");
            taskIcon = StringUtils.isEmpty(iconStr) ? "" : iconStr;

            final String startTimeStr = i.getStringExtra("task_starttime");
            // Long.parseLong also throws on non-numeric text. A value of 0 means unset, and
            // initLoadedViews then leaves the time line blank.
            startTime = StringUtils.isEmpty(startTimeStr) ? 0 : Long.parseLong(startTimeStr);

            final String endTimeStr = i.getStringExtra("task_endtime");
            this.endTime = StringUtils.isEmpty(endTimeStr) ? 0 : Long.parseLong(endTimeStr);

        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text_task_commit);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_task_commit_layout;
    }

    @Override
    protected void initLoadedViews(View actionView) {
        icon = actionView.findViewById(R.id.iv_icon);
        // An empty icon URL leaves the image view as it is.
        if (!StringUtils.isEmpty(taskIcon)) {
            icon.setImageUrl(taskIcon);
        }

        taskTitleView = actionView.findViewById(R.id.tv_title);
        if (!StringUtils.isEmpty(taskTitle)) {
            taskTitleView.setText(taskTitle);
        }
        else {
            taskTitleView.setText("");
        }
        startTimeView = actionView.findViewById(R.id.tv_starttime);
        if (startTime > 0) {
            startTimeView.setText(String.format(getString(R.string.text_task_commit_starttime), DateUtils.formatDateTime(startTime)));
        }
        else {
            startTimeView.setText("");
        }

        endTimeView = actionView.findViewById(R.id.tv_endtime);
        if (endTime > 0) {
            endTimeView.setText(String.format(getString(R.string.text_task_commit_endtime), DateUtils.formatDateTime(endTime)));
        }
        else {
            endTimeView.setText("");
        }
        attrLayout = actionView.findViewById(R.id.task_attr_layout);

        // 绑定监听器
        int ids[] = new int[]{R.id.btn_do};
        setClickListeners(actionView, ids);

        // The attribute request starts as soon as the views exist, because the inputs can only be
        // built from its response.
        loadData();
    }

    @Override
    protected void loadData() {
        // Loading
        showLoadingView();

        // 请求数据
        final AttrListRequest request = AttrListRequest.create(this, AccountManager.getInstance().getUid(this), taskId);
        addRequest(request.send(new TaskCommitResponseListener(this)));
    }

    void bindAttrs(TaskAttrListResponse responseData) {
        // A null response returns before showContent, so the loading view stays up.
        if (responseData == null) {
            return;
        }

        attrItems.clear();
        final List<TaskAttr> list = responseData.attrList;
        for (int i = 0; i < list.size(); i++) {
            final TaskAttr t = list.get(i);
            TaskSortable item = TaskSortable.fromAttr(t);
            attrItems.add(item);
        }

        // 排序
        Collections.sort(attrItems);
        renderAttrItems();

        showContent();
    }

    private void renderAttrItems() {

        // Existing inputs are removed before the sorted items are drawn.
        attrLayout.removeAllViews();
        for (int i = 0; i < attrItems.size(); i++) {
            TaskSortable t = attrItems.get(i);
            // A one-pixel divider goes before every item except the first. With three attributes,
            // attrLayout ends up with five children: item, line, item, line, item.
            if (attrLayout.getChildCount() > 0) {
                View line = LayoutInflater.from(this).inflate(R.layout.line_1_interval_down_layout, null);
                attrLayout.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // TYPE_IMAGE attributes get an image input, and all others get a text field. Each view
            // is also kept in its list so it can be validated and submitted later.
            if (t.type == TaskSortable.TYPE_IMAGE) {        // 截屏上传
                InputImageView item = new InputImageView(this);
                attrLayout.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                item.bind(t, i);
                imageViews.add(item);
            }
            else {
                InputEditView item = new InputEditView(this);
                attrLayout.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                item.setTaskAttrItem(t);
                editViews.add(item);
            }
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // When tryAcquire refuses, the tap is dropped, so rapid repeated taps do not each start a
        // submission.
        if (!ClickThrottle.tryAcquire()) {
            return;
        }
        switch (view.getId()) {

            case R.id.btn_do:
                commitTask(view);
                break;
        }
    }

    /**
     * Text values are collected as a list of maps, one per text input, and images as a map from
     * key to file.
     */
    private void commitTask(View view) {

        final int uid = AccountManager.getInstance().getUid(this);
        // 文本
        List<Map<String, Object>> attrs = new ArrayList<Map<String, Object>>();
        // Text inputs are checked in on-screen order; the first one that fails validate ends the
        // commit with nothing sent.
        for (int i = 0; i < editViews.size(); i++) {
            final InputEditView item = editViews.get(i);
            if (!item.validate()) {
                // 无效，返回
                return;
            }
            // 添加到列表中
            final Map<String, Object> m = item.getInputMapValue();
            attrs.add(m);
        }
        // 图片
        Map<String, File> files = new HashMap<String, File>();
        for (int i = 0; i < imageViews.size(); i++) {
            final InputImageView item = imageViews.get(i);
            // Image inputs are checked only after every text input has passed; a failure here also
            // sends nothing.
            if (!item.validate()) {
                // 无效，返回
                return;
            }

            final java.io.File f = item.getInputFileValue();
            // A valid input with no file adds nothing. Files are keyed by the input's key value as
            // a string, so two inputs with the same key keep only the later file.
            if (f != null) {
                final String key = String.valueOf(item.getInputKeyValue());
                files.put(key, f);
            }
        }
        // 数据提交
        CommitTaskRequest.create(TaskCommitActivity.this, uid, taskId, attrs, files, new TaskCommitResultListener(TaskCommitActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the images held by every image input.
        releaseImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 用于拍照返回，保存到对象中的文件名
        for (int i = 0; i < imageViews.size(); i++) {
            InputImageView item = imageViews.get(i);
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    final void releaseImages() {
        for (int i = 0; i < imageViews.size(); i++) {
            InputImageView item = imageViews.get(i);
            item.clearImages();
        }
    }
}
