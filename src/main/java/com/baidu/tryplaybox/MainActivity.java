/*
 * Main four-tab screen: home, tasks, exchange and personal fragments sit in a pager driven by a
 * radio group. open() starts this activity with "index" and optional "page" string extras.
 * onNewIntent, which onCreate also calls for the first intent, turns them into a tab via checkTab
 * and into an exchange sub-page. onResume refreshes the task badge and the unread-message request.
 * onCreate sets AppContext's mainActivityVisible flag and onDestroy clears it, and LoadingActivity
 * and NavigationReceiver read that flag.
 */
package com.baidu.tryplaybox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.tryplaybox.abs.AbsFragmentActivity;
import com.baidu.tryplaybox.abs.TabPagerAdapter;
import com.baidu.tryplaybox.account.utils.AccountManager;
import com.baidu.tryplaybox.exchange.ExchangeIndexFragment;
import com.baidu.tryplaybox.home.HomeFragment;
import com.baidu.tryplaybox.personal.PersonalFragment;
import com.baidu.tryplaybox.personal.api.MessageList;
import com.baidu.tryplaybox.task.TaskListFragment;
import com.baidu.tryplaybox.task.request.UserListRequest;
import com.baidu.tryplaybox.util.DateUtils;
import com.baidu.tryplaybox.util.StringUtils;
import com.baidu.tryplaybox.util.ToastUtils;
import com.baidu.tryplaybox.view.ScrollViewPager;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AbsFragmentActivity {

    /**
     * Static so resetExchangePage can reach it without an instance; it is null until a
     * MainActivity builds one and then points at the latest one.
     */
    private static TabPagerAdapter tabAdapter;
    /**
     * A second back press within 2000 ms of this time exits.
     */
    private long lastBackPress = 0;

    private List<Fragment> fragments = new ArrayList<>();

    private ScrollViewPager viewPager;

    private ImageView dotIndicator;

    RadioGroup tabGroup;

    View messageIndicator;

    RadioButton missionButton;

    /**
     * 当前所选的TAB标签
     */
    int currentTab = -1;
    /**
     * Last "page" extra read. It is applied only when the tab is 2, and it persists when a later
     * intent omits "page".
     */
    private int pendingPage = 0;
    /**
     * Once true, onResume stops checking for new tasks. hideBadge does not reset it.
     */
    boolean badgeShown = false;
    Runnable showBadgeTask = new ShowBadgeTask(this);


    PushAgent pushAgent;

    // 初始化Push推送服务
    private void initPush() {
        // Starts push on each creation, registers with a callback holding this activity, and
        // routes messages to UmengPushIntentService.
        pushAgent = PushAgent.getInstance(this);
        //开启推送并设置注册的回调处理
        pushAgent.onAppStart();
        pushAgent.enable(new PushRegisterCallback(this));
        //使用完全自定义处理
        pushAgent.setPushIntentServiceClass(UmengPushIntentService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initPush();
        // Cleared again in onDestroy. NavigationReceiver uses it to decide whether to navigate
        // directly.
        AppContext.setMainActivityVisible(true);
        super.onCreate(savedInstanceState);
        initViews();
        // A first start reads the tab and page extras as a later open() does.
        onNewIntent(getIntent());
        AppContext.showNoDeviceDialogIfNeeded(this);
        showDelayedPopup();
    }

    protected void initViews() {
        setContentView(R.layout.activity_main_layout);
        dotIndicator = findViewById(R.id.iv_dot);
        messageIndicator = findViewById(R.id.message_indicator);
        missionButton = findViewById(R.id.toolbar_mission_btn);
        viewPager = findViewById(R.id.main_viewpager);
        tabGroup = findViewById(R.id.toolbar_rgp);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));

        // Replaced on each onCreate, so the static field holds the newest activity's adapter.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());

        HomeFragment homeFragment = new HomeFragment();
        fragments.add(homeFragment);

        TaskListFragment taskListFragment = new TaskListFragment();
        fragments.add(taskListFragment);

        ExchangeIndexFragment exchangeFragment = new ExchangeIndexFragment();
        fragments.add(exchangeFragment);

        PersonalFragment personalFragment = new PersonalFragment();
        fragments.add(personalFragment);

        tabAdapter.setFragments(fragments);
        viewPager.setAdapter(tabAdapter);
        tabGroup.check(R.id.toolbar_home_btn);
    }

    /**
     * 处理点击底部Tab切换事件
     *
     * @param tab RadioButton.id
     */
    void selectTab(int tab) {
        switch (tab) {
            // home
            case R.id.toolbar_home_btn:
                currentTab = 0;
                break;

            // mission
            case R.id.toolbar_mission_btn: {
                currentTab = 1;
                hideBadge();
                // The visit time is what onResume later passes to DateUtils.isExpired to decide
                // whether to hide the badge.
                Preferences.put("mytask_time", DateUtils.now());
                break;
            }
            // cash
            case R.id.toolbar_cash_btn:
                currentTab = 2;
                break;

            // personal
            case R.id.toolbar_personal_btn:
                currentTab = 3;
                break;

            default:
                break;
        }
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * Maps a tab index to its radio button. 11 also resets the task fragment to its first inner
     * tab before selecting the mission button. Any other value changes nothing.
     */
    void checkTab(int currentTab) {
        switch (currentTab) {
            // home
            case 0:
                tabGroup.check(R.id.toolbar_home_btn);
                break;

            // mission
            case 1:
                tabGroup.check(R.id.toolbar_mission_btn);
                break;

            // cash
            case 2:
                tabGroup.check(R.id.toolbar_cash_btn);
                break;

            // personal
            case 3:
                tabGroup.check(R.id.toolbar_personal_btn);
                break;

            case 11:
                TaskListFragment fragment = (TaskListFragment) tabAdapter.getItem(1);
                fragment.selectFirstTab();
                tabGroup.check(R.id.toolbar_mission_btn);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!badgeShown) {
            // "2000-01-01" is the default when the mission tab has never been opened.
            String time = (String) Preferences.get("mytask_time", "2000-01-01");
            // An expired visit time only hides the badge. Otherwise a signed-in user's first task
            // page is requested, and TaskLoadCallback handles the result.
            if(DateUtils.isExpired(time)) {
                hideBadge();
            }else {
                int uid = AccountManager.getInstance().getUid(this);
                if (uid > 0) {
                    UserListRequest.create(this, uid, 1).send(new TaskLoadCallback(this));
                }
            }
        }
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.setMainActivityVisible(false);
    }

    @Override
    public void onBackPressed() {
        // First press at time t shows the toast. A press at t + 1500 ms finishes, while a press at
        // t + 2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPress > 2000) {
            ToastUtils.showToast(this, R.string.press_back_again_for_exit);
            lastBackPress = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing or non-numeric extra makes valueOf throw. The exception is swallowed, so the
        // earlier tab and page values stay in force.
        try {
            currentTab = Integer.valueOf(intent.getStringExtra("index"));
        } catch (Exception e) {

        }

        try {
            pendingPage = Integer.valueOf(intent.getStringExtra("page"));
        } catch (Exception e) {

        }

        checkTab(currentTab);

        // Only the exchange tab takes a sub-page, and it gets pendingPage from this or an earlier
        // intent.
        if (currentTab == 2) {
            Fragment fragment = tabAdapter.getItem(currentTab);
            if (fragment instanceof ExchangeIndexFragment) {
                ((ExchangeIndexFragment) fragment).setCurrentPage(pendingPage);
            }
        }
    }

    /**
     * open tab
     */
    public static void open(Context context, int index) {
        // Index is sent as a string because onNewIntent reads it with getStringExtra.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", String.valueOf(index));
        context.startActivity(intent);
    }

    /**
     * open tab
     */
    public static void open(Context context, int index, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", String.valueOf(index));
        intent.putExtra("page", String.valueOf(page));
        context.startActivity(intent);
    }

    /**
     * Posts AwardPopupTask after 100 ms when all three conditions hold.
     */
    private void showDelayedPopup() {
        // The popup needs a stored device id, a signed-in user and a registeredUid equal to that user's
        // uid.
        if (!StringUtils.isEmpty(AppContext.getDeviceIdentifier())) {
            // 登陆成功才显示通知
            if (AccountManager.getInstance().getUid(this) > 0) {
                // 只有pendingId 和当前userId相同才显示通知。
                if (AppContext.getRegisteredUid() == AccountManager.getInstance().getUid(this)) {
                    postDelayed(new AwardPopupTask(this), 100);
                }
            }
        }
    }

    final void showBadge() {
        badgeShown = true;
        dotIndicator.setVisibility(View.VISIBLE);
    }

    private void hideBadge() {
        dotIndicator.setVisibility(View.GONE);
    }

    /**
     * 加载用户信息 (主要是消息)
     */
    private void loadUserInfo() {
        // Runs on every onResume. A signed-out user's uid is still sent as returned, and the
        // request is registered through addRequest.
        int uid = AccountManager.getInstance().getUid(this);
        MessageList request = MessageList.create(this, uid, 1, 100);
        addRequest(request.send(new UnreadMessagesCallback(this)));
    }

    /**
     * Reaches the adapter of the newest MainActivity and sets the exchange fragment back to page
     * 0.
     */
    public static void resetExchangePage(){
        Fragment fragment = tabAdapter.getItem(2);
        if (fragment instanceof ExchangeIndexFragment) {
            ((ExchangeIndexFragment) fragment).setCurrentPage(0);
        }
    }
}
