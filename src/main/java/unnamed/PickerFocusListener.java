/*
 * Focus listener for the number picker; it holds a reference to the picker but does nothing when
 * focus changes.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.widget.CustomHorizontlaNumPicker;

public class PickerFocusListener implements View.OnFocusChangeListener
{
  final CustomHorizontlaNumPicker picker;

  public PickerFocusListener(CustomHorizontlaNumPicker picker)
  {
    this.picker = picker;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
  }
}
