package unnamed;

import com.lanlelio.android.sixcity.model.ShipList;

/**
 * Row callbacks from ShipListAdapter. Each receives the ShipList of the tapped group.
 */
public interface ShipActionListener {
    public void onPayClick(ShipList ship);

    public void onDetailClick(ShipList ship);

    public void onConfirmClick(ShipList ship);
}
