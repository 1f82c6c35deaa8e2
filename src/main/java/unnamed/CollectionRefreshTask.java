/*
 * AsyncTask with no background work. Once back on the UI thread it calls onRefreshComplete on both
 * collection lists, which ends their pull-to-refresh state.
 */
package unnamed;

import android.os.AsyncTask;

import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

public class CollectionRefreshTask extends AsyncTask<Void, Void, Void> {
	final MyCollectionActivity activity;

	CollectionRefreshTask(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return doRefreshInBackground(params);
	}

	protected Void doRefreshInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		finishRefresh(aVoid);
	}

	/**
	 * Runs from onPostExecute on the UI thread, where the list views may be touched; both lists
	 * are completed no matter which one started the refresh.
	 */
	protected void finishRefresh(Void aVoid) {
		MyCollectionActivity.getFirstList(activity).onRefreshComplete();
		MyCollectionActivity.getSecondList(activity).onRefreshComplete();
		super.onPostExecute(aVoid);
	}
}
