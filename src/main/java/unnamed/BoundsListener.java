package unnamed;

/**
 * Callback that receives four int values whenever bounds change.
 */
public abstract interface BoundsListener
{
  public abstract void onBoundsChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4);
}
