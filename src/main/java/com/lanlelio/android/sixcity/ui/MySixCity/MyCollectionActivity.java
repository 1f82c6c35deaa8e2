/*
 * Shows two pull-to-refresh lists of collected items under a two-tab radio group. onCreate reads
 * the "type" extra to pick the visible tab, fills both lists with ten locally built sample entries
 * through OrderAdapter, then attaches the tab, refresh and item-click listeners, each built with
 * this activity. The static accessors at the end expose the views, lists, adapters and two
 * externally set views to other classes. The current tab index is static, so it is shared by every
 * instance.
 */
package com.lanlelio.android.sixcity.ui.MySixCity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.event.MenuDrawEvent;
import com.lanlelio.android.sixcity.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionAdapterRefreshListener;
import unnamed.CollectionFinishClickListener;
import unnamed.CollectionItemClickListener;
import unnamed.CollectionRefreshListener;
import unnamed.CollectionTabCheckedListener;
import unnamed.OrderAdapter;
import unnamed.SecondItemClickListener;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {
    private TextView titleView3;//左上角的返回视图
    private RadioGroup tabRadioGroup;//样式切换的组
    private RadioButton tabRadioButton1,tabRadioButton2;//样式主要是布局
    /**
     * Static, so its value outlives an instance and is shared by all of them; only setCurrentTab
     * changes it.
     */
    private static int currentTab = 0;//指定当前默认的tab的索引
    private PullToRefreshListView pullToRefreshListView1,pullToRefreshListView2;
    private OrderAdapter collectionAdapter1,collectionAdapter2;
    /**
     * Never assigned in this class itself; set and read only through the static accessors.
     */
    private ImageView selectedIcon;//由外部设置的图片视图
    private TextView selectedLabel;//由外部设置的文字视图
    /**
     * Both lists receive the same ten OrderInfo objects, so a change to an item through one list
     * shows in the other.
     */
    private List<OrderInfo> orderInfoList1 = new ArrayList<OrderInfo>();
    private List<OrderInfo> orderInfoList2 = new ArrayList<OrderInfo>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        String type = getIntent().getStringExtra("type");//获取TAB要加载的样式
        // Views must be found before loadData attaches adapters and before initFramLayout attaches
        // listeners, which is why these calls run in this order.
        Init(type);//初始化控件配置
        loadData();
        initFramLayout();
    }
    /**
     * 完善布局内容
     * @param type
     */
    private void Init(String type){
        titleView3 = (TextView) findViewById(R.id.titlebar_left3);
        tabRadioGroup=(RadioGroup) findViewById(R.id.collection_tab_group);
        tabRadioButton1=(RadioButton) findViewById(R.id.mycoll_tab1);
        tabRadioButton2=(RadioButton) findViewById(R.id.mycoll_tab2);
        pullToRefreshListView1=(PullToRefreshListView) findViewById(R.id.mycoll_list1);
        pullToRefreshListView2=(PullToRefreshListView) findViewById(R.id.mycoll_list2);
        // With no type extra, the layout's own checked state and list visibility are left as they
        // are.
        if (null==type||type.equals("")){
            return;
        }
        // "0" selects the first tab, and any other non-empty value selects the second. The checked
        // tab gets white text and the other grey, and only its list is visible.
        if (type.equals("0")){//商品
            tabRadioButton1.setChecked(true);
            tabRadioButton1.setTextColor(Color.parseColor("#ffffff"));
            tabRadioButton2.setTextColor(Color.parseColor("#666666"));
            pullToRefreshListView1.setVisibility(View.VISIBLE);
            pullToRefreshListView2.setVisibility(View.GONE);
        }else {
            tabRadioButton2.setChecked(true);
            tabRadioButton1.setTextColor(Color.parseColor("#666666"));
            tabRadioButton2.setTextColor(Color.parseColor("#ffffff"));
            pullToRefreshListView2.setVisibility(View.VISIBLE);
            pullToRefreshListView1.setVisibility(View.GONE);
        }
    }
    /**
     * 完善布局交互效果
     */
    private void initFramLayout() {
        //返回
        titleView3.setOnClickListener(new CollectionFinishClickListener(MyCollectionActivity.this));
        //tab切换监听
        tabRadioGroup.setOnCheckedChangeListener(new CollectionTabCheckedListener(MyCollectionActivity.this));
        // Each list has its own refresh and item-click listener classes, all built with this
        // activity.
        pullToRefreshListView1.setOnRefreshListener(new CollectionRefreshListener(MyCollectionActivity.this));
        pullToRefreshListView2.setOnRefreshListener(new CollectionAdapterRefreshListener(MyCollectionActivity.this));
        pullToRefreshListView1.setOnItemClickListener(new CollectionItemClickListener(MyCollectionActivity.this));
        pullToRefreshListView2.setOnItemClickListener(new SecondItemClickListener(MyCollectionActivity.this));
    }
    /**
     * Has an empty body, so a MenuDrawEvent delivered here changes nothing.
     */
    public void onEventMainThread(MenuDrawEvent event) {
    }
    /**
     * 加载适配器的数据
     */
    private void loadData() {
        // Builds ten entries with fixed sample values, and each object is added to both lists.
        for (int i=0;i<10;i++){
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setContent("Apple iPhone5s 港版国行美版未激活公开牌32g");
            orderInfo.setType("审核未通过");
            orderInfo.setLive(1256);
            orderInfo.setUserName("Demo.User");
            orderInfo.setMessage("5");
            orderInfo.setUserIcon("http://img5q.duitang.com/uploads/item/201507/15/20150715215635_seYfC.jpeg");
            orderInfoList1.add(orderInfo);
            orderInfoList2.add(orderInfo);
        }
        //将数据设置给listview
        collectionAdapter1 = new OrderAdapter(MyCollectionActivity.this, orderInfoList1,0);
        // The third OrderAdapter argument is 0 for the first list and 1 for the second.
        pullToRefreshListView1.setAdapter(collectionAdapter1);
        // Both lists refresh only when pulled from the end, at the bottom of the list, not from
        // the top.
        pullToRefreshListView1.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        //将数据设置给listview
        collectionAdapter2 = new OrderAdapter(MyCollectionActivity.this, orderInfoList2, 1);
        // Logs the second list's size, which is 10 after the loop.
        Log.e("TAG", "---"+orderInfoList2.size());
        pullToRefreshListView2.setAdapter(collectionAdapter2);
        pullToRefreshListView2.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }
    /**
     * 供外部访问的控件与数据
     */
    public static ImageView setIconView(MyCollectionActivity instance, ImageView icon){instance.selectedIcon=icon;return icon;}
    /**
     * setIconView and setBadgeView store the given view and return it; setCurrentTab writes the
     * static index that every instance shares.
     */
    public static RadioButton getFirstTabButton(MyCollectionActivity instance){return instance.tabRadioButton1;}
    public static TextView setBadgeView(MyCollectionActivity instance, TextView label){instance.selectedLabel=label;return label;}
    public static int setCurrentTab(int CurrentTab){currentTab=CurrentTab;return CurrentTab;}
    public static RadioButton getSecondTabButton(MyCollectionActivity instance){return instance.tabRadioButton2;}
    public static PullToRefreshListView getFirstList(MyCollectionActivity instance){return instance.pullToRefreshListView1;}
    public static PullToRefreshListView getSecondList(MyCollectionActivity instance){return instance.pullToRefreshListView2;}
    public static int getCurrentTab(){return currentTab;}
    public static List<OrderInfo> getFirstItems(MyCollectionActivity instance){return instance.orderInfoList1;}
    public static OrderAdapter getFirstAdapter(MyCollectionActivity instance){return instance.collectionAdapter1;}
    public static OrderAdapter getSecondAdapter(MyCollectionActivity instance){return instance.collectionAdapter2;}
    public static ImageView getIconView(MyCollectionActivity instance){return instance.selectedIcon;}
    public static TextView getBadgeView(MyCollectionActivity instance){return instance.selectedLabel;}
}
