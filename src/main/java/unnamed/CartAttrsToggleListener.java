package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.GrabAttrs;

/**
 * Edit-button (swipemenu_select_btn) handler. It closes the row's swipe menu first, then reports the item through
 * onAttrsToggled.
 */
class CartAttrsToggleListener implements View.OnClickListener {
    final CartExpandableAdapter adapter;
    final CartChildViewHolder holder;
    final GrabAttrs attrs;

    CartAttrsToggleListener(CartExpandableAdapter adapter, CartChildViewHolder holder, GrabAttrs attrs) {
        this.adapter = adapter;
        this.holder = holder;
        this.attrs = attrs;
    }

    @Override
    public void onClick(View view) {
        holder.swipeMenu.closeMenu();

        if (adapter.listener != null) {
            adapter.listener.onAttrsToggled(attrs);
        }
    }
}
