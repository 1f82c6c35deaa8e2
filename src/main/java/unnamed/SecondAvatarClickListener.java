/*
 * Click listener that SecondItemClickListener attaches to a row's avatar layout; it holds that
 * parent listener.
 */
package unnamed;

import android.view.View;

class SecondAvatarClickListener implements View.OnClickListener {
	final SecondItemClickListener parent;
	
	SecondAvatarClickListener(SecondItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
