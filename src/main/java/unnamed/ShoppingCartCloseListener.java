/*
 * Closes the shopping cart screen by finishing the activity given at construction whenever the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.ShoppingCart.ShoppingCartActivity;

public class ShoppingCartCloseListener implements View.OnClickListener {
    final ShoppingCartActivity activity;

    public ShoppingCartCloseListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
