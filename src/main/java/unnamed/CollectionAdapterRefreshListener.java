/*
 * Pull-to-refresh handler that appends five identical sample OrderInfo entries through the
 * activity's second adapter and redraws it. It then starts a CollectionRefreshTask, whose
 * completion ends the refresh state on both collection lists.
 */
package unnamed;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanlelio.android.sixcity.model.OrderInfo;
import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

public class CollectionAdapterRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyCollectionActivity activity;

	public CollectionAdapterRefreshListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> myHelpRefreshView) {
		for (int i = 0; i < 5; i++) {
			OrderInfo info = new OrderInfo();
			info.setContent("Apple iPhone5s 港版国行美版未激活公开版32g");
			info.setType("审核未通过");
			info.setLive(1256);
			info.setUserName("Sample.User");
			info.setMessage("5");
			info.setUserIcon("http://img5q.duitang.com/uploads/item/201507/15/20150715215635_seYfC.jpeg");
			// addOrder appends to the adapter's own list and calls notifyDataSetChanged on each
			// call.
			MyCollectionActivity.getSecondAdapter(activity).addOrder(info);
		}
		Log.e("TAG", "上拉刷新2");
		MyCollectionActivity.getSecondAdapter(activity).notifyDataSetChanged();
		// A new task is needed for each refresh, because an AsyncTask instance can be executed
		// only once; its onPostExecute calls onRefreshComplete.
		new CollectionRefreshTask(activity).execute();
	}
}
