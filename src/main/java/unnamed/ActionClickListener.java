/*
 * Reacts to clicks on the host's e or f view. An intent built from host.i goes to the supplied
 * IntentLauncher or, without one, to launchIntent, which starts it for a result with host.b as the
 * request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.dz;

public class ActionClickListener
  implements View.OnClickListener, IntentLauncher
{
  private final IntentLauncher listener;
  final dz host;

  public ActionClickListener(dz host, IntentLauncher listener)
  {
	  this.host = host;
	  this.listener = listener;
  }

  @Override
  public void launchIntent(Intent intent)
  {
	  Context context = host.getContext();
	  if ((context instanceof Activity)) {
		  // A null intent, which comes from a null host.i, is dropped.
		  if (intent == null) {
			  return;
		  }
		  ((Activity)context).startActivityForResult(intent, host.b);
	  }
  }

  @Override
  public void onClick(View v)
  {
    if ((v != host.e) && (v != host.f)) {
      return;
    }
    Intent launchIntent = host.i == null ? null : host.i.a();
    if (listener != null)
    {
    	listener.launchIntent(launchIntent);
    }
    else
    {
      launchIntent(launchIntent);
    }
  }
}
