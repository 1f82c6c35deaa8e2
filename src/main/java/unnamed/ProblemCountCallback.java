package unnamed;

import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

/**
 * Callbacks of the package page; every result of the shared DataManager is passed on with the
 * name it was requested under.
 */
public interface ProblemCountCallback {
  void onDataManagerReady(DataManager dataManager);
  void onComplete();
  void onResult(ResponseBase responseBase, String url);
}
