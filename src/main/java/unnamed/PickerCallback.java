/*
 * Notifications from a number picker: raw input edits, and the value after it has been kept in
 * range.
 */
package unnamed;

public abstract interface PickerCallback
{
  public abstract void onInputChanged();

  public abstract void onNumChanged(int newNum);
}
