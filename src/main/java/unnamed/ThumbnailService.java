/*
 * Remote interface with a single call that asks for a URI's thumbnail and answers through the
 * callback.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;

public abstract interface ThumbnailService extends IInterface {
  public abstract void requestThumbnail(ResultCallback callback, Uri uri, Bundle args);
}
