/*
 * Two-tab message centre for system messages and service conversations, each in its own
 * pull-to-refresh list paged inside a NoScrollViewPager. Checking a tab switches the page and
 * loads that tab's first page if it has none yet. Each list keeps its own page counter, which a
 * pull-down or the error view's refresh() resets to 1 and each successful reply in onResult
 * advances. Tapping a conversation marks its latest message status 1 and opens the contact-service
 * screen. Finishing always reports RESULT_OK.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.SericeMsg;
import com.lanlelio.android.sixcity.model.SystemMsg;
import com.lanlelio.android.sixcity.model.TalkMsg;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.widget.EmptyPullToRefreshListView;
import com.lanlelio.android.sixcity.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.ActivityCloseListener;
import unnamed.SystemMsgResponseType;
import unnamed.ServiceMsgResponseType;
import unnamed.PagingUtils;
import unnamed.RefreshCallback;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;
import unnamed.AppNavigator;
import unnamed.LoadingDialogHelper;

public class SysMsgActivity extends BaseActivity implements ResponseCallback, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, RefreshCallback, OnRefreshListener2<ListView> {
	private TextView headerTitle;
	private DataManager dataManager;
	private NoScrollViewPager msgPager;
	private EmptyPullToRefreshListView sysMsgList;
	private EmptyPullToRefreshListView serviceMsgList;
	private SystemMsgAdapter sysMsgAdapter;
	private ServiceMsgAdapter serviceMsgAdapter;
	private RadioGroup tabGroup;
	private RadioButton sysTab;
	private RadioButton serviceTab;
	private User currentUser;
	/**
	 * Next page to request for each list; a value of 1 means no first page has loaded since the
	 * last reset, which onCheckedChanged uses to decide whether to load.
	 */
	private int talkPage = 1;
	private int sysPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_all);
		dataManager = new DataManager(this, this, getClassName());
		currentUser = PrefsCache.getUser();
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.radioGroupTabs);
		sysTab = (RadioButton) findViewById(R.id.radioButtonSysMsg);
		serviceTab = (RadioButton) findViewById(R.id.radioButtonServiceMsg);
		msgPager = (NoScrollViewPager) findViewById(R.id.viewpagerMsgs);
		// These lists are built in code, so setupListView gives them match_parent layout params.
		sysMsgList = new EmptyPullToRefreshListView(this);
		serviceMsgList = new EmptyPullToRefreshListView(this);
		headerTitle = (TextView) findViewById(R.id.textViewMessageTitle);
		setupListView(sysMsgList);
		setupListView(serviceMsgList);
		sysMsgAdapter = new SystemMsgAdapter(this);
		serviceMsgAdapter = new ServiceMsgAdapter(this);
		sysMsgList.setAdapter(sysMsgAdapter);
		serviceMsgList.setAdapter(serviceMsgAdapter);
		List<View> views = new ArrayList<View>();
		views.add(sysMsgList);
		views.add(serviceMsgList);
		// Page 0 is the system list and page 1 the service list; onCheckedChanged and refresh()
		// depend on this order.
		msgPager.setAdapter(new AdapterViewPager(views));

	}

	private void setupListView(EmptyPullToRefreshListView listView) {
		// BOTH lets a pull-down reload from page 1 and a pull-up fetch the next page.
		listView.setMode(Mode.BOTH);
		listView.getRefreshableView().setDivider(null);
		listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ListView refreshableView = listView.getRefreshableView();
		refreshableView.setVerticalScrollBarEnabled(false);
		refreshableView.setDividerHeight(0);
	}

	private void bindListeners() {
		// Only the service list opens an item on click.
		serviceMsgList.setOnItemClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		sysMsgList.setOnRefreshListener(this);
		serviceMsgList.setOnRefreshListener(this);
		sysMsgList.setErrorClickListenr(this);
		serviceMsgList.setErrorClickListenr(this);
		headerTitle.setOnClickListener(new ActivityCloseListener(this));
		// The change listener is set above, so checking a button here triggers onCheckedChanged
		// and the first load. A missing or 0 "MESSAGE_INDEX" selects system messages; any other
		// value selects services.
		int index = getIntent().getIntExtra("MESSAGE_INDEX", 0);
		if (index == 0) {
			sysTab.setChecked(true);
		} else {
			serviceTab.setChecked(true);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The two lists are told apart by identity.
		if (refreshView == sysMsgList) {
			sysMsgList.setMode(Mode.BOTH);
			sysPage = 1;
			loadSysMsgs();
		} else {
			serviceMsgList.setMode(Mode.BOTH);
			talkPage = 1;
			loadTalkList();
		}

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The counter already points past the last loaded page, so a pull-up asks for the next
		// one.
		if (refreshView == sysMsgList) {
			loadSysMsgs();
		} else {
			loadTalkList();
		}
	}

	private void loadSysMsgs() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", currentUser.getId());
		// Pages hold 10 items.
		params = PagingUtils.addPagination(params, sysPage, 10);
		String requestUrl = "catelog/sysmsgs";
		dataManager.request(requestUrl, params, new SystemMsgResponseType(this).getType());
	}

	private void loadTalkList() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", currentUser.getId());
		params = PagingUtils.addPagination(params, talkPage, 10);
		String requestUrl = "catelog/talk/list";
		dataManager.request(requestUrl, params, new ServiceMsgResponseType(this).getType());
	}

	@Override
	public void onResult(ResponseBase responseModel, String requestPath) {
		// Every reply dismisses the loading dialog, whether or not one was shown.
		LoadingDialogHelper.dismissLoading();
		if ("catelog/sysmsgs".equals(requestPath)) {
			sysMsgList.setMode(Mode.BOTH);
			sysMsgList.onRefreshComplete();
			if (responseModel.isSuccess()) {
				List<SystemMsg> items = responseModel.getList();
				// Page 1 replaces the contents, and an empty first page shows the empty view.
				if (sysPage == 1) {
					sysMsgAdapter.clear();
					if (CollectionUtils.isListEmpty(items)) {
						sysMsgList.showNullView();
					}
				}
				sysPage++;
				sysMsgAdapter.addItems(items);
				// When the count reaches the server total, only pull-down remains, e.g. a total of
				// 15 with 10 then 5 items.
				if (sysMsgAdapter.getCount() >= responseModel.getTotal()) {
					sysMsgList.setMode(Mode.PULL_FROM_START);
				}
			} else {
				// The error view's click comes back as refresh().
				sysMsgList.showErrorView();
			}
		} else if ("catelog/talk/list".equals(requestPath)) {
			// Unlike the system list, BOTH is restored here only on success, so a failed reply
			// keeps the previous mode.
			serviceMsgList.onRefreshComplete();
			if (responseModel.isSuccess()) {
				serviceMsgList.setMode(Mode.BOTH);
				List<SericeMsg> items = responseModel.getList();
				if (talkPage == 1) {
					serviceMsgAdapter.clear();
					if (CollectionUtils.isListEmpty(items)) {
						serviceMsgList.showNullView();
					}
				}
				serviceMsgAdapter.addItems(items);
				talkPage++;
				if (serviceMsgAdapter.getCount() >= responseModel.getTotal()) {
					serviceMsgList.setMode(Mode.PULL_FROM_START);
				}
			} else {
				serviceMsgList.showErrorView();
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		switch (id) {
		case R.id.radioButtonSysMsg:
			msgPager.setCurrentItem(0);
			// Loads only while the counter is still 1, so switching back to a loaded tab does not
			// refetch, while a failed first load is retried.
			if (sysPage == 1) {
				LoadingDialogHelper.showLoading(this, false);
				loadSysMsgs();
			}
			break;

		case R.id.radioButtonServiceMsg:
			msgPager.setCurrentItem(1);
			if (talkPage == 1) {
				LoadingDialogHelper.showLoading(this, false);
				loadTalkList();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void refresh() {
		LoadingDialogHelper.showLoading(this, false);
		// Reloads page 1 of whichever page is showing.
		int index = msgPager.getCurrentItem();
		switch (index) {
		case 0:
			sysPage = 1;
			loadSysMsgs();
			break;
		case 1:
			talkPage = 1;
			loadTalkList();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		SericeMsg sericeMsg = (SericeMsg) adapterView.getItemAtPosition(position);
		TalkMsg talkMsg = sericeMsg.getTalkMsg();
		if (talkMsg != null) {
			// Marking status 1 locally hides the row's reminder marker at once; no request is sent
			// here.
			talkMsg.setMsgStatus(1);
			serviceMsgAdapter.notifyDataSetChanged();
		}
		AppNavigator.startContactService(this, null, sericeMsg, 4);
	}

	@Override
	public void finish() {
		// Every finish, including back, reports RESULT_OK to the caller.
		setResult(RESULT_OK);
		super.finish();
	}
}
