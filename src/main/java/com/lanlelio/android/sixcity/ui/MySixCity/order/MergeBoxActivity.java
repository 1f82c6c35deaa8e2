/*
 * Lets the user pick more packages from the same shipping company to merge into a box with the one
 * passed in, within the box's limits on count, weight and value. onCreate reads the box, the
 * passed package and the ids already chosen, then requests the company's packages; onResult drops
 * the passed package from that list, pre-checks the chosen ids and adds them to the running
 * totals. Toggling a group updates totalWeight, totalMoney and packageIds together, and
 * refreshSummary recolours the figures and enables confirm only while all limits hold. Confirming
 * returns the weight, checked ids and a sensitivity flag on the launching intent.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.Box;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.LoadingDialogHelper;
import unnamed.MergeBoxResponseType;
import unnamed.NoGroupCollapseListener;
import unnamed.PackageGroupAdapter;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;
import unnamed.TextFormatter;

/**
 * @desc:Activity for merging packages into a specified box.
 */
public class MergeBoxActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {

    private Packages packages;

    private Box box;

    private ExpandableListView listView;

    private PackageGroupAdapter adapter;

    /**
     * Holds the passed package's weight from initViews onward, plus the weight of every checked
     * package.
     */
    private int totalWeight;

    /**
     * Starts at 0 and takes the passed package's amount only when the package list arrives, then
     * adds each checked package.
     */
    private double totalMoney;

    /**
     * Ids of the checked packages besides the passed one; refreshSummary counts its size, and
     * onPackageToggled adds and removes ids in step with the checks.
     */
    private List<Integer> packageIds;

    private TextView countText;

    private TextView remainingText;

    private TextView weightText;

    private TextView limitWeightText;

    private TextView moneyText;

    private TextView limitMoneyText;

    private TextView confirmButton;

    private int maxCount;

    private DataManager dataManager;

    private int shipCompanyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_add_box);
        dataManager = new DataManager(this, this, getClassName());
        Intent intent = getIntent();
        shipCompanyId = intent.getIntExtra("SHIPCOMPANY_ID", 0);
        box = (Box) intent.getSerializableExtra("BOX_MODEL");
        packageIds = intent.getIntegerArrayListExtra("PACKAGE_IDS");
        packages = (Packages) intent.getSerializableExtra("PACKAGE");
        // All setup hangs on the box: without BOX_MODEL the layout shows but no title, views,
        // listeners or request are set up.
        if (box != null) {
            // The first id is dropped and the limit lowered by one, so both leave out one slot: a
            // limit of 5 with ids [3, 8] becomes ids [8] and maxCount 4. PACKAGE_IDS must hold at
            // least one id here, or remove(0) throws.
            packageIds.remove(0);
            maxCount = box.getLimitNumber() - 1;
            setTitleRes(R.string.activity_title_merge_box);
            initViews();
            loadPackages();
        }
    }

    private void loadPackages() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Without a cached user no request is sent and no loading dialog is shown, so the list
        // stays empty.
        User user = PrefsCache.getUser();
        if (user != null) {
            LoadingDialogHelper.showLoading(this, false);
            map.put("UserId", user.getId());
            map.put("ShipCompanyId", shipCompanyId);
            dataManager.request("package/list/company", map,
                    new MergeBoxResponseType(this).getType());
        }
    }

    private void initViews() {
        // titleView, inherited from the base, is pointed at the contact-service text so onClick
        // can route its clicks.
        titleView = (TextView) findViewById(R.id.TextView_ContactService);
        listView = (ExpandableListView) findViewById(R.id.ExpandableListView);
        View headerView =
                LayoutInflater.from(this).inflate(R.layout.item_merge_box_header, null);
        listView.addHeaderView(headerView);
        adapter = new PackageGroupAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        countText = (TextView) findViewById(R.id.TextView_PackageCount);
        remainingText = (TextView) findViewById(R.id.TextView_PackageRemainingCount);
        weightText = (TextView) findViewById(R.id.TextView_TotalWeight);
        limitWeightText = (TextView) findViewById(R.id.TextView_LimitWeight);
        moneyText = (TextView) findViewById(R.id.TextView_TotalMoney);
        limitMoneyText = (TextView) findViewById(R.id.TextView_LimitMoney);
        confirmButton = (TextView) findViewById(R.id.Button_PackageNext);
        // Listeners are bound only after titleView, confirmButton and listView have been found,
        // since bindListeners uses all three.
        bindListeners();
        limitWeightText.setText(getString(R.string.str_max_weight, box.getLimitWeight()));
        limitMoneyText.setText(getString(R.string.str_max_price,
                TextFormatter.formatMoney(box.getLimitMoney())));
        totalWeight = packages.getWeight();
        refreshSummary();
    }

    private void refreshSummary() {
        weightText.setText(getString(R.string.str_kg, totalWeight));
        moneyText.setText(getString(R.string.item_product_money,
                TextFormatter.formatMoney(totalMoney)));
        int checkedCount = packageIds.size();
        countText.setText(getString(R.string.label_count, checkedCount));
        // Remaining is clamped at 0, so picking more than maxCount shows 0 rather than a negative
        // number.
        int remainingCount = maxCount - checkedCount;
        remainingCount = remainingCount < 0 ? 0 : remainingCount;
        remainingText.setText(getString(R.string.str_remain, remainingCount));
        int redColor = Color.parseColor("#ff4d6b");
        int darkColor = Color.parseColor("#333333");
        boolean confirm = true;
        if (totalWeight > box.getLimitWeight()) {
            weightText.setTextColor(redColor);
            confirm = false;
        } else {
            weightText.setTextColor(darkColor);
        }
        if (totalMoney > box.getLimitMoney()) {
            moneyText.setTextColor(redColor);
            confirm = false;
        } else {
            moneyText.setTextColor(darkColor);
        }
        String countStr = countText.getText().toString();
        // The span colours from offset 3 to 3 plus the count's digit length, so label_count must
        // place the number at offset 3. Red is kept only once the count reaches maxCount: with
        // maxCount 4, a count of 2 restores plain text, 4 stays red but confirmable, and 5 stays
        // red and disables confirm.
        countText.setText(AppUtils.colorSpan(countStr, redColor, 3, 3
                + String.valueOf(checkedCount).length()));
        if (checkedCount > maxCount) {
            confirm = false;
        } else if (checkedCount < maxCount) {
            countText.setText(countStr);
        }
        // The disabled state is both dimmed to 0.3 alpha and made unclickable, so a click cannot
        // return over-limit results.
        if (confirm) {
            confirmButton.setAlpha(1.0f);
            confirmButton.setClickable(true);
        } else {
            confirmButton.setAlpha(0.3f);
            confirmButton.setClickable(false);
        }
    }

    private void bindListeners() {
        findViewById(R.id.BackBtnImg).setOnClickListener(this);
        titleView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        listView.setOnGroupClickListener(new NoGroupCollapseListener(this));
    }

    private void onPackageToggled(Packages packages) {
        // The flag is flipped first so the branch below reads the new state; the adapter refresh
        // redraws the check mark.
        packages.changeCheck();
        adapter.notifyDataSetChanged();
        if (packages.isCheck()) {
            totalWeight += packages.getWeight();
            totalMoney += packages.getPackageTotalAmount();
            packageIds.add(packages.getId());
        } else {
            totalWeight -= packages.getWeight();
            totalMoney -= packages.getPackageTotalAmount();
            // indexOf returns an int, so remove(int) removes by position; unchecking needs the id
            // to be in the list, or the -1 index throws.
            packageIds.remove(packageIds.indexOf(packages.getId()));
        }
        refreshSummary();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.TextView_ContactService:
                // Opens contact service with a talk tied to the passed package's id.
                AppNavigator.startContactService(this, new TalkCreate(packages.getId(),
                        "catelog/talk/package/create"),
                        null, 2);
                break;
            case R.id.Button_PackageNext:
                Intent intent = getIntent();
                intent.putExtra("WEIGHT", totalWeight);
                // The result is written onto the launching intent itself; WEIGHT includes the
                // passed package, while PACKAGE_IDS comes from the adapter's checked state.
                intent.putExtra("PACKAGE_IDS", (Serializable) adapter
                        .getCheckedPackageIds());
                // The result is sensitive if the package passed in, or any checked package in the
                // list, is sensitive.
                boolean isSensitive = packages.isSensitive();
                if (!isSensitive) {
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        if (adapter.getPackage(i).isCheck() && adapter.getPackage(i).isSensitive()) {
                            isSensitive = true;
                            break;
                        }
                    }
                }
                intent.putExtra("IS_SENSITIVE", isSensitive);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.BackBtnImg:
                finish();
                break;
        }
    }

    /**
     * Static bridge that forwards a package toggle from code holding only the activity to
     * onPackageToggled.
     */
    public static void togglePackage(MergeBoxActivity activity, Packages packages) {
        activity.onPackageToggled(packages);
    }

    @Override
    public void onResult(ResponseBase responseBase, String action) {
        // The dialog is dismissed for any action before the action is checked.
        LoadingDialogHelper.dismissLoading();
        if ("package/list/company".equals(action)) {
            List<Packages> packages = responseBase.getList();
            for (Packages p : packages) {
                // Finds the passed package by id, starts totalMoney from its amount and removes it
                // from the list; the break ends the loop right after the removal, so the for-each
                // iterator never advances over the changed list.
                if (p.getId() == this.packages.getId()) {
                    totalMoney = p.getPackageTotalAmount();
                    packages.remove(p);
                    break;
                }
            }
            for (Packages p : packages) {
                // Packages whose ids were already chosen start checked and add to the totals: with
                // the passed package at 2 kg and 10.00 and one chosen package at 3 kg and 5.00,
                // the totals become 5 kg and 15.00.
                if (!CollectionUtils.isListEmpty(packageIds) && packageIds.contains(p.getId())) {
                    totalWeight += p.getWeight();
                    totalMoney += p.getPackageTotalAmount();
                    p.setIsCheck(true);
                }
            }
            adapter.setPackages(packages);
            // Every group is expanded once the data is set, so all children show without a tap.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listView.expandGroup(i);
            }
            refreshSummary();
        }
    }
}
