/*
 * Click listener that CollectionItemClickListener attaches to a row's title layout; it holds that
 * parent listener.
 */
package unnamed;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
	final CollectionItemClickListener parent;

	TitleClickListener(CollectionItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

	}
}
