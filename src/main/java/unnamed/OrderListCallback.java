package unnamed;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.ResponseBase;

import java.util.List;

/**
 * Callbacks for loading order lists; a failure passes back the response and the list type
 * requested.
 */
public interface OrderListCallback {
  void onDataManagerReady(DataManager dataManager);
  void onOrdersLoaded(boolean init, List<OrderList> orders);
  void onRequestFailed(ResponseBase responseBase, String listType);
}
