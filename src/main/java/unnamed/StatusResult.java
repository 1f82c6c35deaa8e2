package unnamed;

import android.app.PendingIntent;

/**
 * A service call's status code and the PendingIntent that may resolve a failure.
 */
public final class StatusResult {
  private final int status;
  private final PendingIntent resolution;

  public StatusResult(int status, PendingIntent resolution) {
    this.status = status;
    this.resolution = resolution;
  }

  public int getStatus() {
    return status;
  }
}
