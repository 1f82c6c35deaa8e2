package com.lanlelio.android.sixcity.ui.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlelio.android.sixcity.R;

/**
 * The menu of a text message (copy, delete). Started for a result with "position" and "type"; answers with the
 * chosen entry as result code and the same "position".
 */
public class ContextMenuActivity extends Activity {
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;

    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_context_menu_for_text);
        position = getIntent().getIntExtra("position", -1);
    }

    public void copy(View view) {
        setResult(RESULT_CODE_COPY, new Intent().putExtra("position", position));
        finish();
    }

    public void delete(View view) {
        setResult(RESULT_CODE_DELETE, new Intent().putExtra("position", position));
        finish();
    }
}
