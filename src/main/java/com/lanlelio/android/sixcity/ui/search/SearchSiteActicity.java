/*
 * Lets the user pick which sites a search covers. The site list comes from the cache when one is
 * stored; otherwise it comes from the catelog/categories request, whose answer is merged into one
 * list and cached. Taps toggle site ids in a list shared with the adapter. The confirm button
 * saves the ids only if a tap happened, then returns RESULT_OK.
 */
package com.lanlelio.android.sixcity.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.WebClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.SearchSiteResponseType;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;

public class SearchSiteActicity extends BaseActivity implements ResponseCallback, View.OnClickListener,
		AdapterView.OnItemClickListener {
	private DataManager dataManager;

	private ListView siteListView;
	private Button confirmButton;
	private SearchSiteAdapter siteAdapter;
	private List<Integer> selectedIds;
	private List<MyWebSite> allSites = new ArrayList<MyWebSite>();
	/**
	 * Any tap sets this, even one that undoes an earlier tap, so the ids are then saved on
	 * confirm.
	 */
	private boolean changed = false;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);

		inflateLayoutWithTitleBar(R.layout.activity_search_site, false);
		dataManager = new DataManager(this, this, getClassName());

		initViews();
		bindListeners();
		loadSites();
	}

	private void loadSites() {
		siteAdapter = new SearchSiteAdapter(this);
		// The adapter is attached before any data arrives, so the asynchronous answer in onResult
		// has an adapter to fill.
		siteListView.setAdapter(siteAdapter);
		allSites = PrefsCache.getAllWebSites();
		selectedIds = PrefsCache.getCheckedWebSites();
		if (!CollectionUtils.isListEmpty(allSites)) {
			siteAdapter.setData(allSites, selectedIds);
		} else {
			// cache the category list for one hour
			dataManager.requestCached("catelog/categories", null, new SearchSiteResponseType(this).getType(), "catelog/categories", 3600000L);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(this);
		siteListView.setOnItemClickListener(this);
	}

	private void initViews() {
		confirmButton = (Button) findViewById(R.id.search_site_confirm_btn);
		siteListView = (ListView) findViewById(R.id.search_site_listview);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		changed = true;
		MyWebSite site = (MyWebSite) parent.getItemAtPosition(position);
		int siteId = site.getId();
		// This is the same list handed to the adapter, so toggling it and notifying redraws the
		// check boxes. Removing by indexOf keeps remove an index call; passing the int id itself
		// would remove by position instead.
		List<Integer> list = selectedIds;
		if (list.contains(siteId)) {
			list.remove(list.indexOf(siteId));
		} else {
			list.add(siteId);
		}
		siteAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
			case R.id.search_site_confirm_btn:
				if (changed) {
					PrefsCache.saveCheckedWebSites(selectedIds);
				}
				setResult(RESULT_OK);
				finish();
				break;
		}
	}

	@Override
	public void onResult(ResponseBase response, String taskTag) {
		// Sites are merged across all categories, keyed by name, so a site listed in two
		// categories appears once and the last one read wins. The final order follows HashMap
		// iteration, not the order of the answer.
		if ("catelog/categories".equals(taskTag) && response.isSuccess()) {
			List<WebClass> webclassList = (List<WebClass>) response.getList();

			Map<String, MyWebSite> sites = new HashMap<String, MyWebSite>();
			for (int i = 0; i < webclassList.size(); i++) {
				if (webclassList.get(i).getWebSites() != null) {
					List<MyWebSite> list  = webclassList.get(i).getWebSites();
					for (MyWebSite myWebSite : list) {
						sites.put(myWebSite.getName(), myWebSite);
					}
				}
			}

			allSites = new ArrayList<MyWebSite>();
			for (String key : sites.keySet()) {
				allSites.add(sites.get(key));
			}

			PrefsCache.saveAllWebSites(allSites);
			siteAdapter.setData(allSites, selectedIds);
		}
	}
}
