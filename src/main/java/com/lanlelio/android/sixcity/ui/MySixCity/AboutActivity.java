/*
 * Shows an About screen with a title, a back icon, and the app's version name.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.os.Bundle;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;

import unnamed.AboutCloseListener;
import unnamed.AppUtils;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_layout);
        setTitleRes(R.string.about_title);
        // The listener receives the activity, so a tap on the back icon can act on this screen.
        findViewById(R.id.titleLeftIcon).setOnClickListener(new AboutCloseListener(this));
        ((TextView) findViewById(R.id.tv_app_describe)).setText(String.valueOf(AppUtils.getAppVersionName(this)));
    }

}
