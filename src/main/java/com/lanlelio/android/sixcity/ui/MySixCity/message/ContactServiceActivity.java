/*
 * Shows one customer-service conversation and lets the user send messages into it. It starts from
 * an existing conversation ("SERVICE_MODEL") or, when "TALK_CERATE" is present, asks the server
 * for one whose reply supplies the conversation. Every reply reaches onResult keyed by request
 * path. A successful send clears the list and reloads from page 1; each list page is appended and
 * scrolled to the end; pulling down fetches the next page. The header title depends on
 * "SERVICE_TYPE".
 */
package com.lanlelio.android.sixcity.ui.MySixCity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.SericeMsg;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.MessageListAdapter;
import unnamed.ServiceMessageResponseTypeToken;
import unnamed.ServiceTalkResponseTypeToken;
import unnamed.ContactServiceResponseTypeToken;
import unnamed.PagingUtils;
import unnamed.PrefsCache;
import unnamed.ImageLoaderUtils;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.LoadingDialogHelper;

public class ContactServiceActivity extends BaseActivity implements ResponseCallback, View.OnClickListener, OnRefreshListener2<ListView> {
	private ImageView coverImage;
	private TextView titleText;
	private PullToRefreshListView messageList;
	private EditText inputEdit;
	private ImageView moreButton;
	private TextView sendButton;
	private SericeMsg serviceMsg;
	private TalkCreate talkCreate;
	/**
	 * Next page to fetch, starting at 1. It advances after each successful list or create reply
	 * and resets to 1 after a successful send.
	 */
	private int pageIndex = 1;
	private MessageListAdapter messageAdapter;
	/**
	 * Values 1, 2 and 3 select complaint, report and appeal titles; any other value, including the
	 * default 0, selects the generic title.
	 */
	private int serviceType;
	private User currentUser;
	private DataManager dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_contact_service);
		setTitleRes(R.string.title_feedback_details);
		currentUser = PrefsCache.getUser();
		// This activity is both context and callback, so replies arrive in onResult.
		dataManager = new DataManager(this, this, getClassName());
		Intent intent = getIntent();
		serviceMsg = (SericeMsg) intent.getSerializableExtra("SERVICE_MODEL");
		talkCreate = (TalkCreate) intent.getSerializableExtra("TALK_CERATE");
		serviceType = intent.getIntExtra("SERVICE_TYPE", 0);
		initViews();
		// The loading dialog is dismissed by every onResult, or directly by loadMessages when
		// there is no conversation.
		LoadingDialogHelper.showLoading(this, false);
		// A talk-create request takes priority over loading an existing conversation.
		if (talkCreate == null) {
			loadMessages();
		} else {
			requestTalkCreate();
		}
	}

	private void requestTalkCreate() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", currentUser.getId());
		params.put("BusinessId", talkCreate.getBusinessId());
		// The request path is the create URL; onResult matches that same URL to recognise the
		// reply.
		dataManager.request(talkCreate.getRequestUrl(), params, new ServiceMessageResponseTypeToken(this).getType());
	}

	private void loadMessages() {
		// Without a conversation there is nothing to load, so the spinner and dialog are stopped
		// here to avoid leaving them running.
		if (serviceMsg == null) {
			messageList.onRefreshComplete();
			LoadingDialogHelper.dismissLoading();
			return;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("TalkId", serviceMsg.getId());
		// Pages hold 10 messages.
		params = PagingUtils.addPagination(params, pageIndex, 10);
		String requestUrl = "catelog/talk/message/list";
		dataManager.request(requestUrl, params, new ServiceTalkResponseTypeToken(this).getType());
	}

	private void initViews() {
		coverImage = (ImageView) findViewById(R.id.imageViewCover);
		titleText = (TextView) findViewById(R.id.textViewTitle);
		messageList = (PullToRefreshListView) findViewById(R.id.listViewMessages);
		inputEdit = (EditText) findViewById(R.id.editTextInput);
		moreButton = (ImageView) findViewById(R.id.imageViewSend);
		sendButton = (TextView) findViewById(R.id.textViewSend);
		messageAdapter = new MessageListAdapter(this, currentUser.getId());
		messageList.setAdapter(messageAdapter);
		// Only pull-down is enabled; onPullUpToRefresh just logs.
		messageList.setMode(Mode.PULL_FROM_START);
		bindListeners();
		showServiceHeader();
	}

	private void showServiceHeader() {
		// No header appears until a conversation is known; the create reply calls this again.
		if (serviceMsg != null) {
			ImageLoaderUtils.loadImage(coverImage, serviceMsg.getCover(), R.drawable.detail_ad_default_banner, this);
			switch (serviceType) {
			case 1:
				titleText.setText(getString(R.string.title_complaint, serviceMsg.getBusinessNo()));
				break;
			case 2:
				titleText.setText(getString(R.string.title_report, serviceMsg.getBusinessNo()));
				break;
			case 3:
				titleText.setText(getString(R.string.title_appeal, serviceMsg.getBusinessNo()));
				break;
			default:
				titleText.setText(getString(R.string.title_service, serviceMsg.getBusinessNo()));
				break;
			}
		}
	}

	private void bindListeners() {
		messageList.setOnRefreshListener(this);
		sendButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		findViewById(R.id.title_bar_subtitle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.textViewSend:
			sendMessage();
			break;

		case R.id.title_bar_subtitle:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Sending does nothing without a conversation and shows a toast for empty text. The field is
	 * cleared before the request, so a failed send leaves it empty.
	 */
	private void sendMessage() {
		if (serviceMsg == null) {
			return;
		}
		String content = inputEdit.getText().toString();
		if (TextUtils.isEmpty(content)) {
			AppUtils.showToastResource(R.string.error_empty_feedback_content);
			return;
		}
		inputEdit.setText("");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("TalkId", serviceMsg.getId());
		params.put("MsgContent", content);
		params.put("SenderId", currentUser.getId());
		// The receiver is the service side's id taken from the conversation.
		params.put("ReceiverId", serviceMsg.getServiceId());
		dataManager.request("catelog/talk/message/send", params, new ContactServiceResponseTypeToken(this).getType());
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadMessages();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		Logger.debug("dayin", "");
	}

	@Override
	public void onResult(ResponseBase responseModel, String requestPath) {
		LoadingDialogHelper.dismissLoading();
		if ("catelog/talk/message/send".equals(requestPath)) {
			if (responseModel.isSuccess()) {
				// Clearing and restarting at page 1 rebuilds the list so it includes the message
				// just sent.
				messageAdapter.clear();
				pageIndex = 1;
				loadMessages();
			} else {
				AppUtils.showToastText(responseModel.getMessage());
			}
		} else if ("catelog/talk/message/list".equals(requestPath)) {
			// The refresh spinner stops whether the reply succeeded or failed.
			messageList.onRefreshComplete();
			if (responseModel.isSuccess()) {
				messageList.setMode(Mode.PULL_FROM_START);
				List items = responseModel.getList();
				messageAdapter.addMessages(items);
				// Scrolls to the newest entry, e.g. 25 items selects position 24.
				int lastPosition = messageAdapter.getCount() - 1;
				messageList.getRefreshableView().setSelection(lastPosition);
				pageIndex++;
				// Pulling is disabled once the server total is reached, e.g. with a total of 23,
				// the third page of 10 brings the count to 23.
				if (messageAdapter.getCount() >= responseModel.getTotal()) {
					messageList.setMode(Mode.DISABLED);
				}
			} else {
				AppUtils.showToastText(responseModel.getMessage());
			}
		} else if (talkCreate != null && talkCreate.getRequestUrl().equals(requestPath)) {
			// Stores the created conversation, draws its header and adds its initial messages,
			// then advances the page so the next pull asks for page 2.
			serviceMsg = (SericeMsg) responseModel.getData();
			if (serviceMsg != null) {
				showServiceHeader();
				messageAdapter.addMessages(serviceMsg.getTalkMsgs());
				pageIndex++;
			}
		}
	}

}
