package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.GrabAttrs;

/**
 * Delete-button (swipemenu_delete_btn) handler. The positions are written to the adapter before onAttrsSelected runs, so
 * the callback can read selectedGroup and selectedChild. They are the positions captured at bind
 * time, even if the list has changed since.
 */
class CartAttrsSelectListener implements View.OnClickListener {
    final CartExpandableAdapter adapter;
    final CartChildViewHolder holder;
    final int groupPosition;
    final int childPosition;
    final GrabAttrs attrs;

    CartAttrsSelectListener(CartExpandableAdapter adapter, CartChildViewHolder holder, int groupPosition, int childPosition, GrabAttrs attrs) {
        this.adapter = adapter;
        this.holder = holder;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.attrs = attrs;
    }

    @Override
    public void onClick(View view) {
        holder.swipeMenu.closeMenu();

        if (adapter.listener != null) {
            adapter.selectedGroup = groupPosition;
            adapter.selectedChild = childPosition;
            adapter.listener.onAttrsSelected(attrs);
        }
    }
}
