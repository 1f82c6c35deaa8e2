package unnamed;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.ResponseBase;

import java.util.List;

/**
 * Callbacks for loading order lists; every result of the shared DataManager is passed on with
 * the name it was requested under.
 */
public interface OrderListCallback {
  void onDataManagerReady(DataManager dataManager);
  void onOrdersLoaded(boolean init, List<OrderList> orders);
  void onResult(ResponseBase responseBase, String url);
}
