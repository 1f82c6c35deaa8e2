package unnamed;

import android.view.View;

/**
 * Taps on the title area are taken here and trigger no action.
 */
class SecondTitleClickListener implements View.OnClickListener {
	final SecondItemClickListener parent;
	
	SecondTitleClickListener(SecondItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
