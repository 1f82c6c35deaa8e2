package unnamed;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

/**
 * Callbacks for the problem count request; a failure passes back the response and list type.
 */
public interface ProblemCountCallback {
  void onDataManagerReady(DataManager dataManager);
  void onRequestSucceeded();
  void onRequestFailed(ResponseBase responseBase, String listType);
}
