/*
 * Runnable that scrolls the given ScrollView to position (0, 0) when run, so the scroll can be
 * posted to happen later.
 */
package unnamed;

import android.widget.ScrollView;

import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ScrollToTopRunnable implements Runnable
{

    final ProductActivity activity;
    final ScrollView scrollView;

    public ScrollToTopRunnable(ProductActivity productactivity, ScrollView scrollview)
    {
        activity = productactivity;
        scrollView = scrollview;
    }

    @Override
    public void run()
    {
        scrollView.scrollTo(0, 0);
    }
}
