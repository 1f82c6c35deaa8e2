/*
 * Shows shipment tracking either as a list built from a serialized ExpressModel or as a web page
 * loaded from a URL, chosen by the TYPE extra; the back button closes the screen.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.ExpressModel;
import com.lanlelio.android.sixcity.ui.widget.ProgressWebView;

import unnamed.ExpressAdapter;

/**
 * Displays logistics infomation.
 */
public class ExpressActivity extends BaseActivity {

    private ListView listView;

    private ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        setTitleRes(R.string.activity_title_express);
        initViews();
        bindListeners();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        webView = (ProgressWebView) findViewById(R.id.webview);
        Intent intent = this.getIntent();
        // TYPE 1 shows the list and TYPE 2 the web view; the default of 3, or any other value,
        // makes neither visible, so both keep the visibility the layout gives them.
        int type = intent.getIntExtra("TYPE", 3);
        switch (type) {
            case 1:
                listView.setVisibility(View.VISIBLE);
                showExpress((ExpressModel) intent
                        .getSerializableExtra("EXPRESS_MODEL"));
                break;
            case 2:
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(intent.getStringExtra("EXPRESS_URL"));
                break;
            default:
                break;
        }
    }

    private void showExpress(ExpressModel expressModel) {
        // A missing EXPRESS_MODEL leaves the list visible but without an adapter, so it shows no
        // rows.
        if (expressModel != null) {
            ExpressAdapter expressAdapter = new ExpressAdapter(this, this);
            listView.setAdapter(expressAdapter);
            expressAdapter.setItems(expressModel.getDatas());
        }
    }

    private void bindListeners() {
        findViewById(R.id.BackBtnImg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; this screen adds only the back button, which
        // finishes the activity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.BackBtnImg:
                finish();
                break;
        }
    }
}
