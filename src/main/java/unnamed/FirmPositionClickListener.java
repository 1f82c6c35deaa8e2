/*
 * Reports a tap on a firm row's country row through onPositionClicked, passing the list position
 * captured at bind time, when the adapter has a listener.
 */
package unnamed;

import android.view.View;

class FirmPositionClickListener implements View.OnClickListener {
    final FirmListAdapter adapter;
    final int position;

    FirmPositionClickListener(FirmListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onPositionClicked(position);
        }
    }
}
