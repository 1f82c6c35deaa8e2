/*
 * Callbacks to which ShipListAdapter's three click listeners forward a tapped ShipList.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.ShipList;

public interface ShipActionListener {
    public void onCancelClick(ShipList ship);

    public void onActionClick(ShipList ship);

    public void onDetailClick(ShipList ship);
}
