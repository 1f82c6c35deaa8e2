/*
 * On click, forwards its ShipList through the adapter's listener to onCancelClick. The listener is
 * read at click time, so a null listener makes the click do nothing.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.ShipList;

class PayClickListener implements View.OnClickListener {
    private final ShipListAdapter adapter;
    private final ShipList ship;

    PayClickListener(ShipListAdapter adapter, ShipList ship) {
        this.adapter = adapter;
        this.ship = ship;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCancelClick(ship);
        }

    }
}
