/*
 * Watches the picker's text input. Every edit reports onInputChanged. After the edit, when max is
 * positive, the picked number is clamped into the min to max range and reported through
 * onNumChanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.widget.CustomHorizontlaNumPicker;

public class PickerTextWatcher implements TextWatcher
{
  final CustomHorizontlaNumPicker picker;

  public PickerTextWatcher(CustomHorizontlaNumPicker picker)
  {
    this.picker = picker;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
    // When max is 0 or less, no clamping happens and onNumChanged is not called, the same rule the
    // plus button follows.
    if (CustomHorizontlaNumPicker.getMaxNum(this.picker) > 0)
    {
      // keep the value inside [min, max]
      if (this.picker.getPickedNum() < CustomHorizontlaNumPicker.getMinNum(this.picker))
        this.picker.setText(CustomHorizontlaNumPicker.getMinNum(this.picker));
      else if (this.picker.getPickedNum() > CustomHorizontlaNumPicker.getMaxNum(this.picker))
        this.picker.setText(CustomHorizontlaNumPicker.getMaxNum(this.picker));
      // Example with min 1 and max 10: a typed 25 is written back as 10 and a typed 0 as 1. The
      // callback gets whatever getPickedNum returns after that.
      if (CustomHorizontlaNumPicker.getNumberCallback(this.picker) != null)
        CustomHorizontlaNumPicker.getNumberCallback(this.picker).onNumChanged(this.picker.getPickedNum());
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    if (CustomHorizontlaNumPicker.getNumberCallback(this.picker) != null)
      CustomHorizontlaNumPicker.getNumberCallback(this.picker).onInputChanged();
  }
}
