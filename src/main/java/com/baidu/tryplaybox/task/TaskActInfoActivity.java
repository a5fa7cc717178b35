/*
 * Shows the detail page of one activity-type task and lets the user open it or submit proof for
 * it. start routes through a login check that carries the id, and initData reads the id back from
 * the string extra "task_id". Each onResume calls loadData, which shows the loading view and sends
 * an ActInfoRequest with the uid and id. bindTask then fills the header, HTML description and
 * pictures, picks the attended or operate button area from the status, and reveals the content.
 */
package com.baidu.tryplaybox.task;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleLoadingActivity;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.task.monitor.TaskMoneySpans;
import com.baidu.tryplaybox.task.request.ActInfoRequest;
import com.baidu.tryplaybox.task.response.TaskActivityResponse;
import com.baidu.tryplaybox.util.DateUtils;
import com.baidu.tryplaybox.util.StringUtils;

import java.util.ArrayList;

/**
 * 任务活动详情页
 */
public class TaskActInfoActivity extends AbsTitleLoadingActivity {

    private int taskId;
    /**
     * Null until bindTask receives a response; the click handlers read the URL, name, id and times
     * from it.
     */
    private TaskActivityResponse taskInfo;

    private SmartImageView icon;
    private TextView nameView;
    private TextView moneyView;
    private TextView endTimeView;
    private TextView descView;
    private ViewGroup picContainer;
    private View attendedLayout;
    private View operateLayout;

    public static void start(Context context, int actId) {
        // The activity is not started directly here; the id is handed to the login callback
        // instead.
        LoginGuard.requireLogin(context, new TaskActInfoLoginCallback(context, actId));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text_task_detail_title);
    }

    @Override
    protected void initData() {
        Intent i = getIntent();
        if (i != null) {
            final String taskIdStr = i.getStringExtra("task_id");
            // 0 is the fallback passed to parseInt, and taskId also stays 0 when there is no
            // intent.
            taskId = StringUtils.parseInt(taskIdStr, 0);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_task_actinfo_layout;
    }

    @Override
    protected void initLoadedViews(View actionView) {
        icon = actionView.findViewById(R.id.iv_icon);
        nameView = actionView.findViewById(R.id.tv_title);
        moneyView = actionView.findViewById(R.id.tv_money);
        endTimeView = actionView.findViewById(R.id.tv_endtime);
        descView = actionView.findViewById(R.id.tv_desc);
        picContainer = actionView.findViewById(R.id.ll_piclist);
        attendedLayout = actionView.findViewById(R.id.btn_attended_layout);
        operateLayout = actionView.findViewById(R.id.btn_operate_layout);
        // 绑定监听器
        int ids[] = new int[]{
                R.id.btn_attend,
                R.id.btn_commit,
        };
        setClickListeners(actionView, ids);
    }

    // 活动已参与提示的UI
    private void showAttendedLayout() {
        attendedLayout.setVisibility(View.VISIBLE);
        operateLayout.setVisibility(View.GONE);
    }

    // 操作按钮的UI
    private void showOperateLayout() {
        attendedLayout.setVisibility(View.GONE);
        operateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // Loading
        showLoadingView();

        // 请求数据
        final ActInfoRequest request = ActInfoRequest.create(this, AccountManager.getInstance().getUid(this), taskId);
        addRequest(request.send(new TaskActInfoResponseListener(this)));
    }

    void bindTask(TaskActivityResponse responseData) {
        // A null response returns before showContent, so the loading view stays up.
        if (responseData == null) {
            return;
        }
        this.taskInfo = responseData;
        this.icon.setImageUrl(this.taskInfo.actIcon);
        this.nameView.setText(this.taskInfo.name);
        this.moneyView.setText(TaskMoneySpans.getMoneySpan(this, this.taskInfo.money));
        this.endTimeView.setText(DateUtils.formatDate(this.taskInfo.endTime));

        // The description is HTML markup and is shown as styled text rather than raw tags.
        Spanned s = Html.fromHtml(this.taskInfo.desc);
        this.descView.setText(s);

        bindPics(this.taskInfo.picList);
        // 根据状态显示对应的UI
        if (this.taskInfo.status == TaskActivityResponse.STATUS_ATTENDED) {
            showAttendedLayout();
        }
        else {
            showOperateLayout();
        }
        showContent();
    }

    private void bindPics(ArrayList<String> items) {

        if (picContainer != null) {
            // An empty list hides the picture area. Otherwise old pictures are removed first, so
            // the reload on each resume does not stack duplicates.
            if (picContainer == null || items.size() <= 0) {
                picContainer.setVisibility(View.GONE);
            }
            else {
                picContainer.removeAllViews();
                picContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < items.size(); i++) {
                    final String s = items.get(i);

                    // Blank URLs are skipped, so three entries with one empty give two pictures.
                    if (!StringUtils.isEmpty(s)) {
                        View view = LayoutInflater.from(TaskActInfoActivity.this).inflate(R.layout.adapter_task_detail_pic_item_layout, null);
                        SmartImageView iv = view.findViewById(R.id.iv_pic);
                        iv.loadImage(s, R.drawable.pic_loading, R.drawable.pic_loading, null);
                        picContainer.addView(view);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_attend:   // 参与（去体验）
                WebViewActivity.startWithoutFeedback(TaskActInfoActivity.this, taskInfo.actUrl, taskInfo.name);
                break;

            case R.id.btn_commit:   // 提交信息
                // Hands the commit screen the id, icon, name and time range, which
                // TaskCommitActivity.start turns into string extras.
                TaskCommitActivity.start(TaskActInfoActivity.this, taskInfo.taskId, taskInfo.actIcon, taskInfo.name, taskInfo.startTime, taskInfo.endTime);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 请求数据
        loadData();
    }
}
