/*
 * List adapter that shows MyWebSite rows, each with logo, name, URL and description, from its own
 * sites list; getCount, getItem and getItemId are overridden so that list, set through setSites,
 * drives what the ListView shows. Rows are recycled with a WebSiteViewHolder kept in each view's
 * tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.model.WebShopping;

import java.util.ArrayList;
import java.util.List;

public class WebSiteAdapter extends ListAdapter2<WebShopping> {

	private Context context;
	private List<MyWebSite> sites = new ArrayList<MyWebSite>();

	public WebSiteAdapter(Activity context) {
		super(context);
		this.context = context;
	}

	public void setSites(List<MyWebSite> sites) {
		// The caller's list is kept by reference, not copied; null becomes an empty list so
		// getCount never sees null.
		if (sites != null) {
			this.sites = sites;
		} else {
			this.sites = new ArrayList<MyWebSite>();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sites.size();
	}

	public MyWebSite getSite(int position) {
		// Throws IndexOutOfBoundsException outside 0 to getCount() - 1.
		return sites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public Object getItem(int position) {
		return getSite(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WebSiteViewHolder siteViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_webshopping, null);

			siteViewHolder = new WebSiteViewHolder();
			siteViewHolder.logoView = (ImageView) convertView
					.findViewById(R.id.logo_website);
			siteViewHolder.descriptionView = (TextView) convertView
					.findViewById(R.id.description_website);
			siteViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name_website);
			siteViewHolder.urlView = (TextView) convertView
					.findViewById(R.id.url_website);

			convertView.setTag(siteViewHolder);
		} else {
			siteViewHolder = (WebSiteViewHolder) convertView.getTag();
		}

		MyWebSite item = sites.get(position);
		MyWebSite site = getSite(position);
		// Every field is reset on each bind, so recycled rows never show an earlier site's text.
		siteViewHolder.nameView.setText(site.getName());
		siteViewHolder.urlView.setText(site.getUrl());
		siteViewHolder.descriptionView.setText(site.getDescription());
		ImageLoaderUtils
				.loadImage(siteViewHolder.logoView,
						site.getLogo(),
						R.drawable.logo_product_default,
						context);

		return convertView;
	}
}
