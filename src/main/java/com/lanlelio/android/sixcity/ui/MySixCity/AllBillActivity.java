/*
 * Bill list screen that finds its title, a three-button filter group and a pull-to-refresh list,
 * then wires a close listener and a filter-change listener, each built with this activity. The
 * filter buttons are exposed by static accessors, and loading runs once from onCreate.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.event.MenuDrawEvent;

import unnamed.AllBillCheckedListener;
import unnamed.AllBillCloseListener;

public class AllBillActivity extends BaseActivity {

    private TextView titleView2;
    private RadioGroup filterGroup;
    private RadioButton filterAllButton;
    private RadioButton filterSecondButton;
    private RadioButton filterThirdButton;
    private PullToRefreshListView billListView;

    /**
     * Empty event-bus callback; the class defines it and does no work when a menu event arrives.
     */
    public void onEventMainThread(MenuDrawEvent event) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bill);
        initViews();
        // Views must be found before the listeners are attached, or the fields would still be
        // null.
        initListeners();
        loadBills();
    }

    private void initViews(){
        titleView2 = (TextView) findViewById(R.id.titleTitle);
        filterGroup = (RadioGroup) findViewById(R.id.billFilterGroup);
        filterAllButton = (RadioButton) findViewById(R.id.filterAll);
        filterSecondButton = (RadioButton) findViewById(R.id.filterSecond);
        filterThirdButton = (RadioButton) findViewById(R.id.filterThird);
        billListView = (PullToRefreshListView) findViewById(R.id.billList);
    }

    private void initListeners(){
        titleView2.setOnClickListener(new AllBillCloseListener(this));
        // The checked-change listener gets this activity, and the static getters below give code
        // outside the class the three filter buttons.
        filterGroup.setOnCheckedChangeListener(new AllBillCheckedListener(this));
    }

    public static RadioButton getFilterAllButton(AllBillActivity activity) {
        return activity.filterAllButton;
    }

    public static RadioButton getFilterSecondButton(AllBillActivity activity) {
        return activity.filterSecondButton;
    }

    public static RadioButton getFilterThirdButton(AllBillActivity activity) {
        return activity.filterThirdButton;
    }

    /**
     * Called once from onCreate; its body is empty, so nothing is loaded into the list.
     */
    private void loadBills(){

    }

}
