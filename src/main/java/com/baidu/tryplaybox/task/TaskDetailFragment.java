/*
 * Shows the detail screen for one task. The task id comes from the fragment arguments, and every
 * resume runs the login check, whose callback sends a TaskInfoRequest with this fragment as the
 * response callback. onResult stores the returned app id and package, then fills the header,
 * button, attention text, step list and screenshot list before it swaps the loading view for the
 * content. The back and go buttons both check whether TaskMonitor is running for this task's
 * package; if so they build a ConfirmDialog whose yes listener stops the monitor, otherwise they
 * finish the activity or start MainActivity directly. The title bar's download icon follows the
 * pending download count through DownloadTaskManager: it is registered in initViews and removed in
 * onDestroy.
 */
package com.baidu.tryplaybox.task;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.tryplaybox.MainActivity;
import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleFragment;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.account.utils.LoginGuard;
import com.baidu.tryplaybox.database.DownloadInfoDao;
import com.baidu.tryplaybox.downloader.DownloadManagerActivity;
import com.baidu.tryplaybox.downloader.DownloadTaskManager;
import com.baidu.tryplaybox.lib.imageview.SmartImageView;
import com.baidu.tryplaybox.net.BaseRequest;
import com.baidu.tryplaybox.task.holder.TaskButtonHolder;
import com.baidu.tryplaybox.task.data.TaskStep;
import com.baidu.tryplaybox.task.response.TaskDetailResponse;
import com.baidu.tryplaybox.task.monitor.TaskMonitor;
import com.baidu.tryplaybox.task.monitor.TaskMoneySpans;
import com.baidu.tryplaybox.util.FormatUtil;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;
import com.baidu.tryplaybox.view.LoadingView;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

import java.util.ArrayList;

public class TaskDetailFragment extends AbsTitleFragment implements BaseRequest.ResponseCallback<TaskDetailResponse>,
        DownloadTaskManager.DownloadCountListener {

    /**
     * Current user id. It is set from AccountManager in initViews and set again by the login
     * callback before each request; it is package-private so that callback can write it.
     */
    int userId;
    /**
     * Task id read from the "task_id" argument. It stays 0 when there are no arguments and is sent
     * with every detail request.
     */
    int taskId;

    /**
     * showError hides the content and showContent hides the loading view, so only one of these two
     * is meant to be visible at a time.
     */
    private LoadingView loadingView;
    private View contentView;

    private ViewGroup largeBtnContainer;
    private ViewGroup stepListContainer;
    private ViewGroup picListContainer;

    private SmartImageView iconView;
    private TextView titleView;
    private TextView moneyView;
    private TextView downloadView;
    private TextView sizeView;
    private TextView attentionView;

    private int taskState;
    /**
     * Screenshot URLs and steps from the last response. renderPictures and renderSteps read these
     * fields, so bindTaskDetail sets them before calling either.
     */
    private ArrayList<String> picUrls;
    private ArrayList<TaskStep> steps;

    /**
     * Built again on each bind; onDestroy clears it and sets it to null.
     */
    private TaskButtonHolder buttonHolder;

    /**
     * Taken from the response's taskId field; together with appPackage it decides whether the
     * running monitor belongs to this task. Both stay 0 or null until a response arrives, so until
     * then back and go skip the monitor check.
     */
    private int appId;
    private String appPackage;

    @Override
    protected String getTitleText() {
        return getString(R.string.text_task_detail_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail_layout;
    }

    @Override
    protected void initViews(View v) {
        userId = AccountManager.getInstance().getUid(getActivity());
        loadingView = v.findViewById(R.id.loading_view);
        loadingView.setLoadingViewListener(new TaskDetailLoadingRetryListener(this));
        contentView = v.findViewById(R.id.content_view);
        iconView = v.findViewById(R.id.iv_icon);
        titleView = v.findViewById(R.id.tv_title);
        moneyView = v.findViewById(R.id.tv_money);
        downloadView = v.findViewById(R.id.tv_download);
        sizeView = v.findViewById(R.id.tv_size);
        largeBtnContainer = v.findViewById(R.id.view_largeBtn);
        stepListContainer = v.findViewById(R.id.view_steplist);
        picListContainer = v.findViewById(R.id.ll_piclist);
        attentionView = v.findViewById(R.id.tv_attention_list1);

        setActionIconRes(true, R.drawable.home_download);
        // Sets the icon from the pending tasks stored in the database, so it is right before any
        // count change is reported.
        int count = DownloadInfoDao.getInstance().getPendingTasks(getActivity()).size();
        onCountChanged(count);
        // Registered through a static method; onDestroy removes it again.
        DownloadTaskManager.addListener(this);

        loadTaskId();

        // Only btn_go is routed to onClick here. No request is sent in initViews, because fetching
        // waits for the login check in onResume.
        setClickListeners(v, new int[]{R.id.btn_go});
    }

    /**
     * Runs on every resume and on each retry, empty or error click from the loading view. The
     * callback reads the user id again and resends the detail request, or opens MainActivity if
     * login is cancelled.
     */
    void checkLogin() {
        LoginGuard.requireLogin(getActivity(), new TaskDetailFragmentLoginCallback(this));
    }

    @Override
    protected void onBackClick() {
        // appId > 0 together with a non-empty package means a response has been bound, and only
        // then can a running monitor match this task. The package comparison ignores case, and
        // getMonitoredPackage is read only after isRunning is true.
        if (appId > 0 && !StringUtils.isEmpty(appPackage)) {
            TaskMonitor monitor = TaskMonitor.getInstance(getActivity());
            if (monitor.isRunning() && monitor.getMonitoredPackage().equalsIgnoreCase(
                    appPackage)) { // monitoring
                // The yes listener stops the monitor, dismisses the dialog and finishes the
                // activity; the no listener only dismisses the dialog.
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), null,
                        getString(R.string.text_task_daemon_exit));
                dialog.setYesListener(new TaskDetailFragmentExitConfirmListener(this, monitor, dialog));
                dialog.setNoListener(new TaskDetailFragmentDismissListener(this, dialog));
            } else {
                getActivity().finish();
            }
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs first, then btn_go is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_go:
                // Same monitor check as onBackClick, but here confirming starts MainActivity
                // instead of finishing the activity.
                if (appId > 0 && !StringUtils.isEmpty(appPackage)) {
                    TaskMonitor monitor = TaskMonitor.getInstance(getActivity());
                    if (monitor.isRunning() && monitor.getMonitoredPackage().equalsIgnoreCase(
                            appPackage)) { // monitoring
                        ConfirmDialog dialog = new ConfirmDialog(getActivity(), null,
                                getString(R.string.text_task_daemon_exit));
                        dialog.setYesListener(new TaskDetailFragmentMainConfirmListener(this, monitor,
                                dialog));
                        dialog.setNoListener(new TaskDetailFragmentMainDismissListener(this, dialog));
                    } else {
                        startActivityWithParams(MainActivity.class);
                    }
                } else {
                    startActivityWithParams(MainActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null bundle leaves taskId unchanged, which is 0 on a new fragment; a bundle without the
     * key also gives 0.
     */
    private void loadTaskId() {
        // Get arguments.
        Bundle args = getArguments();
        if (args != null) {
            taskId = args.getInt("task_id", 0);
        }
    }

    public String getAppPackage() {
        return appPackage;
    }

    public int getAppId() {
        return appId;
    }

    /**
     * Any non-null message from getErrorMessage counts as failure: it is shown as a toast and the
     * error state is displayed. A successful response with a null body changes nothing, so the
     * loading view stays up.
     */
    @Override
    public void onResult(int id, BaseRequest.Response<TaskDetailResponse> response) {
        String hint;
        if ((hint = BaseRequest.getErrorMessage(getActivity(), id, response, R.string.text_task_error_fail)) != null) {
            ToastUtils.showToast(getActivity(), hint);
            showError();
        } else if (response.body != null) {
            // These are stored before binding so that back and go run the monitor check from now
            // on.
            appId = response.body.taskId;
            appPackage = response.body.appPackage;
            bindTaskDetail(response.body);
        }
    }

    /**
     * Every resume sends a new request, so this can run several times; each view is overwritten,
     * and the button container is emptied first so buttons do not pile up.
     */
    private void bindTaskDetail(TaskDetailResponse resp) {
        taskState = resp.status;
        picUrls = resp.picList;
        steps = resp.stepList;

        buttonHolder = new TaskButtonHolder(getActivity());
        largeBtnContainer.removeAllViews();
        largeBtnContainer.addView(buttonHolder.bindButton(getActivity(), TaskButtonHolder.fromTaskInfo(resp),
                true, 1));
        iconView.setImageUrl(resp.appIcon);
        titleView.setText(resp.appName);
        moneyView.setText(TaskMoneySpans.getMoneySpan(getActivity(), resp.money));
        // downNum is turned into a string and put into the downloaded-count format string.
        downloadView.setText(String.format(getString(R.string.text_task_downloaded), resp.downNum + ""));
        sizeView.setText(FormatUtil.formatFileSize(resp.appSize));
        // An empty server description falls back to the built-in attention text; either way the
        // text is parsed as HTML.
        if (StringUtils.isEmpty(resp.desc)) {
            attentionView.setText(Html.fromHtml(getString(R.string.text_task_attention_list1)));
        } else {
            attentionView.setText(Html.fromHtml(resp.desc));
        }
        renderSteps();
        renderPictures();
        showContent();
    }

    private void showError() {
        loadingView.showError();
        contentView.setVisibility(View.GONE);
    }

    private void showContent() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Because login is checked on every resume, the detail is fetched again each time the screen
     * comes back, not only the first time.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addListener call in initViews, then releases the button holder.
        DownloadTaskManager.removeListener(this);
        if (buttonHolder != null) {
            buttonHolder.clearItem();
            buttonHolder = null;
        }
    }

    private void renderSteps() {
        if (stepListContainer != null && steps != null && steps.size() > 0) {
            stepListContainer.removeAllViews();
            for (int i = 0; i < steps.size(); i++) {
                TaskStep step = steps.get(i);
                View itemView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.adapter_task_detail_step_item_layout,
                        null);
                View finishedLayout = itemView.findViewById(R.id.rl_fininshed);
                View doingLayout = itemView.findViewById(R.id.rl_doing);
                View todoLayout = itemView.findViewById(R.id.rl_todo);
                // doStatus is checked before status, so a step with doStatus 1 shows as doing
                // whatever its status is.
                if (step.doStatus == 1) {
                    // doing
                    doingLayout.setVisibility(View.VISIBLE);
                    finishedLayout.setVisibility(View.GONE);
                    todoLayout.setVisibility(View.GONE);
                    ((TextView) doingLayout.findViewById(R.id.tv_step_info)).setText(step.title);
                    ((TextView) doingLayout.findViewById(R.id.tv_step_num)).setText(step.sort + "");
                    ((Button) doingLayout.findViewById(R.id.btn_do)).setText(TaskMoneySpans
                            .getStepMoneySpan(getActivity(), step.money));

                    // On the last row the connecting line is made INVISIBLE rather than GONE, so
                    // the row keeps its size.
                    if (i == steps.size() - 1) {
                        doingLayout.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (step.status == 0) {
                        // todo
                        doingLayout.setVisibility(View.GONE);
                        finishedLayout.setVisibility(View.GONE);
                        todoLayout.setVisibility(View.VISIBLE);
                        ((TextView) todoLayout.findViewById(R.id.tv_step_info)).setText(step.title);
                        ((TextView) todoLayout.findViewById(R.id.tv_step_num)).setText(step.sort + "");
                        ((Button) todoLayout.findViewById(R.id.btn_do))
                                .setText(TaskMoneySpans.getStepMoneySpanAlt(getActivity(), step.money));

                        if (i == steps.size() - 1) {
                            todoLayout.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        doingLayout.setVisibility(View.GONE);
                        finishedLayout.setVisibility(View.VISIBLE);
                        todoLayout.setVisibility(View.GONE);
                        ((TextView) finishedLayout.findViewById(R.id.tv_step_info)).setText(step.title);
                        TextView num = finishedLayout.findViewById(R.id.tv_step_num);
                        // Finished rows get no money text; their button background is dimmed to
                        // alpha 100 on the 0–255 scale.
                        finishedLayout.findViewById(R.id.btn_do).getBackground().setAlpha(100);
                        num.setText(step.sort + "");
                        if (i == steps.size() - 1) {
                            finishedLayout.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                        }
                    }
                }
                stepListContainer.addView(itemView);
            }
        }
    }

    /**
     * Only non-empty URLs get a row, so there can be fewer rows than URLs; for example, ["a", "",
     * "b"] gives two image rows. The container is hidden when the list is null or empty.
     */
    private void renderPictures() {
        if (picListContainer != null) {
            if (picUrls != null && picUrls.size() > 0) {
                picListContainer.removeAllViews();
                picListContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < picUrls.size(); i++) {
                    String url = picUrls.get(i);
                    if (!StringUtils.isEmpty(url)) {
                        View itemView = LayoutInflater.from(getActivity())
                                .inflate(R.layout.adapter_task_detail_pic_item_layout, null);
                        SmartImageView imageView = itemView.findViewById(R.id.iv_pic);
                        // The same pic_loading drawable is passed for both drawable arguments.
                        imageView.loadImage(url, R.drawable.pic_loading, R.drawable.pic_loading, null);
                        picListContainer.addView(itemView);
                    }
                }
            } else {
                picListContainer.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onCountChanged(int count) {
        // Any pending download switches the title icon to the downloading image; a count of zero
        // restores the plain icon.
        setActionIconRes(true, count > 0 ? R.drawable.home_downloading : R.drawable.home_download);
    }

    @Override
    protected void onActionClick(View v) {
        // The title action icon opens the download manager.
        DownloadManagerActivity.start(getActivity());
    }
}
