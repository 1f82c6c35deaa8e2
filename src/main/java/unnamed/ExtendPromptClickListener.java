/*
 * Row click handler that forwards to the entry's own callback, if one is set. It passes the
 * position stored in the entry, not the adapter position.
 */
package unnamed;

import android.view.View;

class ExtendPromptClickListener
  implements View.OnClickListener
{
  final ExtendPromptAdapter adapter;
  final int position;

  ExtendPromptClickListener(ExtendPromptAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    if (this.adapter.getItem(this.position).clickListener != null)
      this.adapter.getItem(this.position).clickListener.onItemClick(this.adapter.getItem(this.position).position, view);
  }
}
