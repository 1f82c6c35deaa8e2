package unnamed;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShipList;

import java.util.List;

/**
 * Callbacks for loading ship lists; a failure passes back the response and the list type
 * requested.
 */
public interface ShipListCallback {
  void onDataManagerReady(DataManager dataManager);
  void onShipsLoaded(boolean init, List<ShipList> shipLists);
  void onRequestFailed(ResponseBase responseBase, String listType);
}
