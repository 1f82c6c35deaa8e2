package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.widget.CustomHorizontlaNumPicker;

public class PickerClickListener
  implements View.OnClickListener
{
  final CustomHorizontlaNumPicker picker;

  public PickerClickListener(CustomHorizontlaNumPicker paramCustomHorizontlaNumPicker)
  {
    this.picker = paramCustomHorizontlaNumPicker;
  }

  @Override
  public void onClick(View paramView)
  {
    // Unknown view ids leave the number as is, but it is still written back through setText.
    int i = this.picker.getPickedNum();
    switch (paramView.getId())
    {
    // decrease button
    case R.id.numpicker_btn_minus:
      if (CustomHorizontlaNumPicker.getMinNum(this.picker) < i)
        i--;
      break;
    // increase button
    case R.id.numpicker_btn_plus:
      // A max of zero or below disables the increase button entirely.
      if ((CustomHorizontlaNumPicker.getMaxNum(this.picker) > i) && (CustomHorizontlaNumPicker.getMaxNum(this.picker) > 0))
        i++;
      break;
    default:
      break;
    }
    this.picker.setText(i);
  }
}
