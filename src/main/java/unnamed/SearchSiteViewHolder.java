/*
 * Holds the check box, name and URL views of one site row plus its adapter; the public
 * constructor's SearchSiteAccess argument is not stored.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.search.SearchSiteAdapter;

public class SearchSiteViewHolder {
	public CheckBox checkBox;
	public TextView nameView;
	public TextView urlView;
	final SearchSiteAdapter adapter;

	private SearchSiteViewHolder(SearchSiteAdapter adapter) {
		this.adapter = adapter;
	}

	public SearchSiteViewHolder(SearchSiteAdapter adapter, SearchSiteAccess access) {
		this(adapter);
	}

}
