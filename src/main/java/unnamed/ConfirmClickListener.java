package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.ShipList;

/**
 * Attached to the whole content layout, so a tap on the row body forwards onDetailClick. Does
 * nothing without a listener.
 */
class ConfirmClickListener implements View.OnClickListener {
    private final ShipListAdapter adapter;
    private final ShipList ship;

    ConfirmClickListener(ShipListAdapter adapter, ShipList ship) {
        this.adapter = adapter;
        this.ship = ship;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDetailClick(ship);
        }

    }
}
