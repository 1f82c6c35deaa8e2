package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Local side of a ResultCallback that a service calls back on.
 */
public abstract class ResultCallbackStub extends Binder implements ResultCallback {
  @Override
  public IBinder asBinder() {
    return this;
  }
}
