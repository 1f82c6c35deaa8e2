package unnamed;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShipList;

import java.util.List;

/**
 * Callbacks for loading ship lists; every result of the shared DataManager is passed on with
 * the name it was requested under.
 */
public interface ShipListCallback {
  void onDataManagerReady(DataManager dataManager);
  void onShipsLoaded(boolean init, List<ShipList> shipLists);
  void onResult(ResponseBase responseBase, String url);
}
