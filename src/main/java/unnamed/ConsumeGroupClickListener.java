/*
 * Group click listener for the cart list that reports every group tap as handled, so
 * ExpandableListView skips its own expand and collapse and the groups keep their current state.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

class ConsumeGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ShoppingCartView owner;
    
    ConsumeGroupClickListener(ShoppingCartView shoppingcartview)
    {
        owner = shoppingcartview;
    }
    
    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        return true;
    }
}
