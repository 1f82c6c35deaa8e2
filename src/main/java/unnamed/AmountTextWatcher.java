/*
 * Watches the score input on a DepotPayActivity. After each edit, it parses the field's text as a
 * whole number, stores it on the activity and clamps it to the activity's maximum, rewriting the
 * field when needed. It then calls onScoreChanged so the activity can react.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.ui.MySixCity.order.DepotPayActivity;

public class AmountTextWatcher implements TextWatcher {
  final DepotPayActivity activity;

  public AmountTextWatcher(DepotPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // 计算可用积分值
    String mScoreStr = DepotPayActivity.getScoreInput(activity).getText().toString();
    int mScore;
    try {
      // Empty text counts as 0. Any text that parseInt rejects, such as an eleven-digit number,
      // goes to the catch below.
      mScore = TextUtils.isEmpty(mScoreStr) ? 0 : Integer.parseInt(mScoreStr);
    } catch (NumberFormatException e) {
      // Too many digits for an int: treat it as above the maximum so it is clamped below.
      mScore = Integer.MAX_VALUE;
    }
    DepotPayActivity.setScoreUsed(activity, mScore);
    // Example: with a maximum of 300 and 450 typed, the stored score becomes 300, the field is
    // rewritten to "300" and the cursor moves to index 3.
    if (DepotPayActivity.getScoreUsed(activity) > DepotPayActivity.getMaxScore(activity)) {
      DepotPayActivity.setScoreUsed(activity, DepotPayActivity.getMaxScore(activity));
      String newScoreStr = String.valueOf(DepotPayActivity.getMaxScore(activity));
      DepotPayActivity.getScoreInput(activity).setText(newScoreStr);
      // setText puts the cursor at the start, so it is moved after the last digit.
      DepotPayActivity.getScoreInput(activity).setSelection(newScoreStr.length());
    }
    activity.onScoreChanged();
  }
}
