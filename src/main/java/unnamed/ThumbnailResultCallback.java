/*
 * Turns a file result into a StatusResult plus a descriptor and passes both to
 * owner.deliverCallback inside a ThumbnailDeliveryTask.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

final class ThumbnailResultCallback
  extends ResultCallbackAdapter
{
	private final ResultListener listener;
	final ThumbnailClient owner;

	public ThumbnailResultCallback(ThumbnailClient owner, ResultListener listener)
	{
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onFileReceived(int status, Bundle extras, ParcelFileDescriptor pfd)
	{
		PendingIntent pendingIntent = null;
		// Extras can be null, as on ThumbnailClient's failure path, and pendingIntent then stays
		// null.
		if (extras != null)
			pendingIntent = (PendingIntent)extras.getParcelable("pendingIntent");
		StatusResult result = new StatusResult(status, pendingIntent);
		owner.deliverCallback(new ThumbnailDeliveryTask(owner, listener, result, pfd));
	}
}
