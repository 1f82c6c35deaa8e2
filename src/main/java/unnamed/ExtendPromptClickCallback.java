/*
 * Callback for a prompt row click; it gets the entry's stored position and the clicked view.
 */
package unnamed;

import android.view.View;

public abstract interface ExtendPromptClickCallback
{
  public abstract void onItemClick(int position, View view);
}
