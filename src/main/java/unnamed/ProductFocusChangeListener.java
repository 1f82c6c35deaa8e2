/*
 * Focus listener for the product URL field: when the field loses focus and its text differs from
 * the activity's stored product URL, it stores the new text and refreshes the product.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ProductFocusChangeListener implements View.OnFocusChangeListener
{

    final ProductActivity activity;

    public ProductFocusChangeListener(ProductActivity productactivity)
    {
        activity = productactivity;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        String s = ProductActivity.getUrlEdit(activity).getText().toString();
        if(!flag && !s.equals(ProductActivity.getProductUrl(activity)))
        {
            ProductActivity.setProductUrl(activity, s);
            ProductActivity.refreshProduct(activity);
        }
    }
}
