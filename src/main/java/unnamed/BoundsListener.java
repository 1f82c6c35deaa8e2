/*
 * Callback contract that receives a new rectangle as its left, top, right and bottom coordinates.
 */
package unnamed;

public abstract interface BoundsListener
{
  public abstract void onBoundsChanged(int left, int top, int right, int bottom);
}
