/*
 * Callback interface for results sent back by a remote service; it extends IInterface for Binder
 * use. Most methods carry an int status and a Bundle of extras, followed by the payload.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.at;
import com.google.android.gms.internal.eb;
import com.google.android.gms.internal.k;

import java.util.List;

public abstract interface ResultCallback extends IInterface {
  public abstract void onDataReceived(int status, Bundle extras, at data);

  public abstract void onError(int status, Bundle extras);

  public abstract void onErrorDetails(int status, Bundle extras, Bundle details);

  public abstract void onExtrasReceived(int status, Bundle extras, Bundle result);

  public abstract void onFailure(k item, String message);

  /**
   * ThumbnailResultCallback handles this one and accepts the null extras and null descriptor that
   * ThumbnailClient sends when a call fails.
   */
  public abstract void onFileReceived(int status, Bundle extras, ParcelFileDescriptor descriptor);

  public abstract void onItemReceived(int status, Bundle extras, String id, eb entry);

  public abstract void onListsReceived(int status, Bundle extras, String id, List<String> first, List<String> second, List<String> third);

  public abstract void onMessage(String message);

  public abstract void onMetadataReceived(k item, String value);

  public abstract void onPairReceived(k item, String first, String second);

  public abstract void onStatusChanged(int status, Bundle extras);
}
