package unnamed;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client of a bound service: calls go to the service once connected, and results reach their
 * listeners on the main thread.
 */
public class ServiceClient<T extends IInterface> {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private T service;

  public void connect(T service) {
    this.service = service;
  }

  public void disconnect() {
    this.service = null;
  }

  public boolean isConnected() {
    return service != null;
  }

  protected void checkConnected() {
    if (!isConnected()) {
      throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
  }

  protected T getService() {
    checkConnected();
    return service;
  }

  void deliverCallback(final ListenerCallback callback) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        callback.deliver();
      }
    });
  }
}
