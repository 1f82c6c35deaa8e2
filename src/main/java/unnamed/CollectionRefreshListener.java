/*
 * Pull-to-refresh handler that adds five identical sample OrderInfo items straight to the
 * activity's first item list, notifies the first adapter, and starts CollectionRefreshTask to end
 * the refresh on both lists.
 */
package unnamed;

import android.util.Log;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanlelio.android.sixcity.model.OrderInfo;
import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

public class CollectionRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyCollectionActivity activity;

	public CollectionRefreshListener(MyCollectionActivity activity) {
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
			// Adding to the backing list does not notify the adapter, so the notifyDataSetChanged
			// call after the loop is what makes the new rows appear.
			MyCollectionActivity.getFirstItems(activity).add(info);
		}
		Log.e("TAG", "上拉刷新1");
		MyCollectionActivity.getFirstAdapter(activity).notifyDataSetChanged();
		// A fresh task is needed each time, since one AsyncTask instance can execute only once.
		new CollectionRefreshTask(activity).execute();
	}
}
