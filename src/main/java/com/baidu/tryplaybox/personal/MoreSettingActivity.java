/*
 * Each of the four rows registered in initViews is routed by view id in onClick. Every action
 * starts another screen, the updater or a dialog, and the activity keeps no state of its own.
 */
package com.baidu.tryplaybox.personal;

import android.content.Context;
import android.view.View;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;
import com.baidu.tryplaybox.common.WebViewActivity;
import com.baidu.tryplaybox.common.listener.DoneListener;
import com.baidu.tryplaybox.download.ApkUpdater;
import com.baidu.tryplaybox.util.ActivityLauncher;
import com.baidu.tryplaybox.view.dialog.ConfirmDialog;

/**
 * Settings page with an update check, an FAQ page, the about page and logout.
 */
public class MoreSettingActivity extends AbsTitleActivity {

    public static void start(Context context) {
        ActivityLauncher.startActivity(context, MoreSettingActivity.class);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_more);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting_layout;
    }

    @Override
    protected void initViews(View view) {
        setClickListeners(view, R.id.version_update, R.id.faq, R.id.about_us, R.id.logout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.version_update:
            // The cast makes the null resolve to the DoneListener parameter type, so no completion
            // listener is passed.
            ApkUpdater.create(this, true).checkAndInstall((DoneListener) null);
            break;
        case R.id.faq:
            // Opens the FAQ page in WebViewActivity, titled from title_faq.
            WebViewActivity.start(this, "http://app.example/api//v1/other/questionWeb",
                    getString(R.string.title_faq));
            break;
        case R.id.about_us:
            ActivityLauncher.startActivity(this, AboutUsActivity.class);
            break;
        case R.id.logout: {
            // Logout goes through a confirmation dialog, and both the yes and no listeners are
            // given this dialog instance.
            ConfirmDialog cd = new ConfirmDialog(this, getString(R.string.text_plz_confirm),
                    getString(R.string.back_for_exit));
            cd.setYesListener(new LogoutClickListener(this, cd));
            cd.setNoListener(new DismissClickListener(this, cd));
        }
            break;
        default:
            break;
        }
    }
}
