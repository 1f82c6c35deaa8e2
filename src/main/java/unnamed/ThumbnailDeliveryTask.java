package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * Carries one thumbnail result through owner.deliverCallback to the listener; descriptor is null
 * when the remote call failed.
 */
final class ThumbnailDeliveryTask
  extends ListenerCallback
{
  private final StatusResult result;
  private final ParcelFileDescriptor descriptor;
  final ThumbnailClient owner;

  public ThumbnailDeliveryTask(ThumbnailClient owner, ResultListener listener, StatusResult result, ParcelFileDescriptor descriptor)
  {
	  super(owner, listener);
	  this.owner = owner;
	  this.result = result;
	  this.descriptor = descriptor;
  }

  @Override
  protected void deliverTo(ResultListener listener)
  {
	  listener.onThumbnailLoaded(result, descriptor);
  }
}
