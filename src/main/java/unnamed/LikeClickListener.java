/*
 * Click handler for a row's like area. It sets the icon and badge views stored by
 * CollectionItemClickListener to the like drawable and to the saved count plus one.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

class LikeClickListener implements View.OnClickListener {
	final CollectionItemClickListener parent;

	LikeClickListener(CollectionItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		MyCollectionActivity.getIconView(parent.activity).setImageResource(R.drawable.ic_like);
		// The + 1 is integer addition done before the string concatenation, so a stored 1256 shows
		// as "1257".
		MyCollectionActivity.getBadgeView(parent.activity).setText(MyCollectionActivity.getCurrentTab() + 1 + "");
	}
}
