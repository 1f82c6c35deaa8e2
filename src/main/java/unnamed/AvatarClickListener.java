/*
 * Click listener that CollectionItemClickListener attaches to a row's avatar layout; it holds that
 * parent listener.
 */
package unnamed;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
	final CollectionItemClickListener parent;

	AvatarClickListener(CollectionItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

	}
}
