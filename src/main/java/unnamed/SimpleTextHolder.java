/*
 * Plain holder for two text views, first and second.
 */
package unnamed;

import android.widget.TextView;

public class SimpleTextHolder {
  TextView firstView;
  TextView secondView;
}
