/*
 * Rates the chat service for one message: the message is looked up by the id in the "msgId" extra,
 * and the rating bar and submit button are wired to listener objects given this activity. Those
 * objects reach the message, rating bar, comment field and a shared progress dialog through the
 * static accessors, which take the activity as their argument.
 */
package com.lanlelio.android.sixcity.ui.service;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.lanlelio.android.sixcity.R;

import unnamed.MinRatingListener;
import unnamed.SatisfactionSubmitter;

/**
 * Rates the service for the invitation message "msgId": stars (at least one) and a comment, sent back to the
 * service. RESULT_OK once it was sent.
 */
public class SatisfactionActivity extends BaseServiceActivity {
    private EMMessage message;
    private RatingBar ratingBar;
    private EditText commentEdit;
    /**
     * Null until a dialog is stored through setProgressDialog.
     */
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_satisfaction);
        // Looked up once, when the screen is created, and kept for the submit.
        message = EMChatManager.getInstance().getMessage(getIntent().getStringExtra("msgId"));
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        commentEdit = (EditText) findViewById(R.id.edittext);
        ratingBar.setOnRatingBarChangeListener(new MinRatingListener(this));
        findViewById(R.id.submit).setOnClickListener(new SatisfactionSubmitter(this));
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    /**
     * The accessors are static and take the activity, so helper classes can read and set these
     * private fields.
     */
    public static Dialog getProgressDialog(SatisfactionActivity activity) {
        return activity.progressDialog;
    }

    public static void setProgressDialog(SatisfactionActivity activity, Dialog dialog) {
        activity.progressDialog = dialog;
    }

    public static EMMessage getMessage(SatisfactionActivity activity) {
        return activity.message;
    }

    public static RatingBar getRatingBar(SatisfactionActivity activity) {
        return activity.ratingBar;
    }

    public static EditText getCommentEdit(SatisfactionActivity activity) {
        return activity.commentEdit;
    }
}
