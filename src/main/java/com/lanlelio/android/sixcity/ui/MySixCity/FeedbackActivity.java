/*
 * Feedback screen that loads a fixed chat page into a web view, shows load progress with a
 * progress bar, and closes when its title view is clicked.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.event.MenuDrawEvent;
import com.lanlelio.android.sixcity.ui.widget.GeneralWebView;

import unnamed.FinishClickListener;
import unnamed.ProgressWebChromeClient;

public class FeedbackActivity extends BaseActivity {

    private GeneralWebView webView;
    private ProgressBar progressBar;

    /**
     * Empty event-bus callback, so menu events cause no action on this screen.
     */
    public void onEventMainThread(MenuDrawEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        initViews();
    }

    /**
     * Exposes the progress bar so the chrome client built with this activity can reach it.
     */
    public static ProgressBar getProgressBar(FeedbackActivity activity) {
        return activity.progressBar;
    }

    private void initViews(){
        webView = (GeneralWebView) findViewById(R.id.feedbackContent);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        TextView closeView = (TextView) findViewById(R.id.titleTL);
        closeView.setOnClickListener(new FinishClickListener(this));
        // The chrome client is set just after the load starts; both run in onCreate on the main
        // thread.
        webView.loadUrl("http://v2.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID");
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
    }

}
