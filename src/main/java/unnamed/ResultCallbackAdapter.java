/*
 * Base for callbacks such as ThumbnailResultCallback, which overrides only onFileReceived. Each
 * method here has an empty body, so every other callback reaching such a subclass is silently
 * dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.at;
import com.google.android.gms.internal.eb;
import com.google.android.gms.internal.k;

import java.util.List;

/**
 * Empty implementations of every callback, so subclasses override only what they need.
 */
public abstract class ResultCallbackAdapter extends ResultCallbackStub {
  /**
   * Data, item and list results are ignored unless a subclass overrides these methods.
   */
  @Override
  public void onDataReceived(int status, Bundle extras, at data) {
  }

  /**
   * Errors are swallowed here too; a subclass that needs failure reports must override onError,
   * onErrorDetails or onFailure.
   */
  @Override
  public void onError(int status, Bundle extras) {
  }

  @Override
  public void onErrorDetails(int status, Bundle extras, Bundle details) {
  }

  @Override
  public void onExtrasReceived(int status, Bundle extras, Bundle result) {
  }

  @Override
  public void onFailure(k item, String message) {
  }

  /**
   * ThumbnailResultCallback overrides this to forward the file to a ResultListener.
   */
  @Override
  public void onFileReceived(int status, Bundle extras, ParcelFileDescriptor descriptor) {
  }

  @Override
  public void onItemReceived(int status, Bundle extras, String id, eb entry) {
  }

  @Override
  public void onListsReceived(int status, Bundle extras, String id, List<String> first, List<String> second, List<String> third) {
  }

  @Override
  public void onMessage(String message) {
  }

  @Override
  public void onMetadataReceived(k item, String value) {
  }

  @Override
  public void onPairReceived(k item, String first, String second) {
  }

  @Override
  public void onStatusChanged(int status, Bundle extras) {
  }
}
