/*
 * Shows the about page: the title comes from a string resource, and the single text view gets a
 * name-and-version line built from the installed package's versionName.
 */
package com.baidu.tryplaybox.personal;

import android.view.View;
import android.widget.TextView;

import com.baidu.tryplaybox.R;
import com.baidu.tryplaybox.abs.AbsTitleActivity;

public class AboutUsActivity extends AbsTitleActivity {
    private TextView nameAndVersionView;

    @Override
    protected String getTitleText() {
        return getString(R.string.personal_about);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_layout;
    }

    @Override
    protected void initViews(View view) {
        nameAndVersionView = view.findViewById(R.id.name_and_version);
        nameAndVersionView.setText(getVersionText());
    }

    /**
     * Formats versionName into the about_us_version string. If the package lookup throws, the
     * stack trace is printed and the string is read with no version argument.
     */
    private String getVersionText() {
        String version;
        try {
            version = getString(R.string.about_us_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            version = getString(R.string.about_us_version);
        }
        return version;
    }
}
