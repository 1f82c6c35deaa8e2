package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.ShipList;

/**
 * Calls onActionClick whatever label the button shows at the moment. Ignored when no listener is
 * set.
 */
class DetailClickListener implements View.OnClickListener {
    private final ShipListAdapter adapter;
    private final ShipList ship;

    DetailClickListener(ShipListAdapter adapter, ShipList ship) {
        this.adapter = adapter;
        this.ship = ship;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onActionClick(ship);
        }

    }
}
