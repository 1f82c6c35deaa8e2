/*
 * Click listener set by CollectionItemClickListener on a row's content layout; that parent
 * listener is its only state.
 */
package unnamed;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
	final CollectionItemClickListener parent;

	ContentClickListener(CollectionItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {

	}
}
