/*
 * List adapter for the site picker. Each row shows a site's name and url, with a check box ticked
 * when the site's id is in the selected list. setData swaps in new lists and redraws the rows;
 * until then the adapter shows nothing.
 */
package com.lanlelio.android.sixcity.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.MyWebSite;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchSiteViewHolder;

public class SearchSiteAdapter extends BaseAdapter {
	LayoutInflater inflater;

	List<MyWebSite> sites;
	List<Integer> selectedIds;

	@Override
	public Object getItem(int position) {
		return getSite(position);
	}

	public SearchSiteAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		sites = new ArrayList<MyWebSite>();
		selectedIds = new ArrayList<Integer>();
	}

	/**
	 * Keeps the given lists themselves, not copies, so the caller's later edits show after
	 * notifyDataSetChanged. A null list is replaced by an empty one, so getCount and getView never
	 * read null.
	 */
	public void setData(List<MyWebSite> sites, List<Integer> selectedIds) {
		this.selectedIds = selectedIds;
		this.sites = sites;
		if (this.sites == null) {
			this.sites = new ArrayList<MyWebSite>();
		}

		if (this.selectedIds == null) {
			this.selectedIds = new ArrayList<Integer>();
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return sites.size();
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply the positions.
		return position;
	}

	public MyWebSite getSite(int position) {
		return sites.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchSiteViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_site, null);
			holder = new SearchSiteViewHolder(this, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.site_item_checkbox);
			holder.nameView = (TextView) convertView.findViewById(R.id.site_item_name);
			holder.urlView = (TextView) convertView.findViewById(R.id.site_item_url);
			convertView.setTag(holder);
		} else {
			holder = (SearchSiteViewHolder) convertView.getTag();
		}

		MyWebSite site = getSite(position);
		holder.nameView.setText(site.getName());
		holder.urlView.setText(site.getUrl());
		// The site id is boxed to an Integer, so contains compares by value.
		holder.checkBox.setChecked(selectedIds.contains(site.getId()));

		return convertView;
	}

}
