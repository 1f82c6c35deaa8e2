/*
 * Handles the picker's minus and plus buttons. It steps the picked number by one within the
 * picker's bounds and writes it back to the picker.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.widget.CustomHorizontlaNumPicker;

public class PickerClickListener
  implements View.OnClickListener
{
  final CustomHorizontlaNumPicker picker;

  public PickerClickListener(CustomHorizontlaNumPicker picker)
  {
    this.picker = picker;
  }

  @Override
  public void onClick(View view)
  {
    int i = this.picker.getPickedNum();
    switch (view.getId())
    {
    // decrease button
    case R.id.numpicker_btn_minus:
      // Example with min 1: a value of 1 stays 1, and a value of 3 becomes 2.
      if (CustomHorizontlaNumPicker.getMinNum(this.picker) < i)
        i--;
      break;
    // increase button
    case R.id.numpicker_btn_plus:
      // Plus only counts up when max is positive; with max 0, the value never rises.
      if ((CustomHorizontlaNumPicker.getMaxNum(this.picker) > i) && (CustomHorizontlaNumPicker.getMaxNum(this.picker) > 0))
        i++;
      break;
    default:
      break;
    }
    // The value is written back on every click, whether or not it changed.
    this.picker.setText(i);
  }
}
