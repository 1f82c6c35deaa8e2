/*
 * Sends a thumbnail request for a URI to the connected ThumbnailService and routes the answer to
 * the given listener through a ThumbnailResultCallback.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

public class ThumbnailClient
  extends ServiceClient<ThumbnailService>
{
  public void loadThumbnail(ResultListener listener, Uri uri, int widthHeight)
  {
    checkConnected();
    Bundle args = new Bundle();
    args.putInt("bounding_box", widthHeight);
    // The callback is created before the call so that the failure path below can report through it
    // too.
    ThumbnailResultCallback callback = new ThumbnailResultCallback(this, listener);
    try
    {
      if (false) {
        throw (RemoteException) null;
      }
      getService().requestThumbnail(callback, uri, args);
      return;
    }
    catch (RemoteException e)
    {
      // Report status 8 to the listener when the remote call fails.
      callback.onFileReceived(8, null, null);
    }
  }
}
