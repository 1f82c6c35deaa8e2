/*
 * Item-click handler for rows backed by the activity's first item list. On a tap it stores the
 * row's icon and count views, plus the tapped item's live value, as shared state on
 * MyCollectionActivity. It then attaches click listeners to four sub-layouts of the row, and
 * LikeClickListener later reads the stored views and value.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

public class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollectionActivity activity;

	public CollectionItemClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.e("TAGS", "点击了用户头像" + position);
		RelativeLayout avatarLayout = (RelativeLayout) view.findViewById(
				R.id.avatarLayout);
		RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.titleLayout);
		LinearLayout likeLayout = (LinearLayout) view.findViewById(R.id.orderLiveLayout);
		LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.linearlayout);
		// These views are activity-wide, so only the most recently tapped row is the one that
		// LikeClickListener updates.
		MyCollectionActivity.setIconView(activity, (ImageView) view.findViewById(R.id.imageView));
		MyCollectionActivity.setBadgeView(activity, (TextView) view.findViewById(R.id.liveText));
		// Stores the tapped item's getLive value through the static setter, e.g. live 1256 makes a
		// later like tap show 1257. position must index getFirstItems, so this listener belongs on
		// the list backed by that data.
		MyCollectionActivity.setCurrentTab(MyCollectionActivity.getFirstItems(activity).get(position).getLive());
		// Each tap replaces the row's sub-layout listeners with new instances, so those areas
		// respond only after the row has been tapped once.
		avatarLayout.setOnClickListener(new AvatarClickListener(this));
		titleLayout.setOnClickListener(new TitleClickListener(this));
		likeLayout.setOnClickListener(new LikeClickListener(this));
		contentLayout.setOnClickListener(new ContentClickListener(this));
	}
}
