/*
 * Builds the search screen's history panel from one inflated layout: a title that opens site
 * selection, a button that wipes history, and a list of past keywords read from CacheManager. Taps
 * on a row go through HistoryItemClickListener to the SearchHistoryListener passed in. getRootView
 * reloads history every time it is called, so the same view shows the latest keywords.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.cachemanager.CacheManager;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.ui.search.SearchHistoryAdapter;
import com.lanlelio.android.sixcity.ui.search.SearchSiteActicity;

import java.util.ArrayList;
import java.util.List;

//搜索网站历史记录
public class SearchHistoryPanel implements View.OnClickListener {

	private Activity activity;
	private TextView titleView;
	private TextView siteButton;
	private ListView historyList;
	private View rootView;
	private RelativeLayout historyContainer;

	private SearchHistoryAdapter historyAdapter;
	/**
	 * Package-private so HistoryItemClickListener can read it; null is allowed and makes row taps
	 * show a toast.
	 */
	SearchHistoryListener listener;

	public SearchHistoryPanel(Activity context, SearchHistoryListener listener) {
		this.activity = context;
		this.listener = listener;
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.layout_search_view, null);
		// The adapter is made before findViews, which sets it on the list, and the views must
		// exist before bindListeners runs.
		historyAdapter = new SearchHistoryAdapter(activity);
		findViews();
		bindListeners();
	}

	public View getRootView() {
		loadHistory();
		return rootView;
	}

	public void loadHistory() {
		ArrayList<String> history = CacheManager.getInstance()
				.searchKeywords("");
		// An empty result leaves the container's visibility and the old items as they were.
		if (!CollectionUtils.isListEmpty(history)) {
			historyContainer.setVisibility(View.VISIBLE);
			historyAdapter.setItems(history);
		}
	}

	public void showSiteNames(List<MyWebSite> mSelectWebsite) {
		if (!CollectionUtils.isListEmpty(mSelectWebsite)) {
			String name = "";
			for (MyWebSite myWebSite : mSelectWebsite) {
				name = name + myWebSite.getName() + " & ";
			}
			// Names are joined with " & " and the last two characters cut, so [A, B] becomes "A &
			// B " with a trailing space.
			if (name.substring(0, name.length() - 2).length() < 30) {
				titleView.setText(name.substring(0, name.length() - 2));
			} else {
				titleView.setText(name.substring(0, name.length() - 2));
			}

		} else {
			titleView.setText(R.string.string_Select_search_site);
		}
	}

	private void findViews() {
		titleView = (TextView) rootView.findViewById(R.id.title_website);
		siteButton = (TextView) rootView.findViewById(R.id.search_history);
		historyList = (ListView) rootView.findViewById(R.id.history_list);
		historyContainer = (RelativeLayout) rootView
				.findViewById(R.id.history_container);
		historyList.setAdapter(historyAdapter);
	}

	private void bindListeners() {
		titleView.setOnClickListener(this);
		siteButton.setOnClickListener(this);
		historyList.setOnItemClickListener(new HistoryItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_history:// 清空搜索历史
			CacheManager.getInstance().clearSearchHistory();
			historyAdapter.clear();
			historyContainer.setVisibility(View.GONE);
			break;
		case R.id.title_website:// 进入搜索网站
			Intent intent = new Intent(activity, SearchSiteActicity.class);
			// Request code 2001 identifies the site picker's result in the activity's
			// onActivityResult.
			activity.startActivityForResult(intent, 2001);
			break;
		default:
			break;
		}
	}
}
