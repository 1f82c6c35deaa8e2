/*
 * Callback that receives a new reading as three float values along x, y and z.
 */
package unnamed;

public abstract interface SensorValuesListener
{
  public abstract void onValuesChanged(float x, float y, float z);
}
