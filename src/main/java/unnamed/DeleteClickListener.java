/*
 * Forwards a tap on a row's delete icon to the adapter's AddressDeleteListener, passing the row
 * position captured when the row was bound.
 */
package unnamed;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final int position;

    DeleteClickListener(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.listener.onDeleteClick(position);
    }
}
