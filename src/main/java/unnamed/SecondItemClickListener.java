/*
 * Item-click handler that, on each row tap, attaches new click listeners to that row's avatar and
 * title layouts; those listeners take effect on later taps.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

public class SecondItemClickListener implements AdapterView.OnItemClickListener {
	final MyCollectionActivity activity;
	
	public SecondItemClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// findViewById returns null for a missing id, so rows must come from a layout containing
		// both avatarLayout and titleLayout, or the setOnClickListener calls below throw.
		RelativeLayout avatarLayout = (RelativeLayout)	view.findViewById(R.id.avatarLayout);
		RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.titleLayout);
		
		avatarLayout.setOnClickListener(new SecondAvatarClickListener(this));
		titleLayout.setOnClickListener(new SecondTitleClickListener(this));
	}
}
