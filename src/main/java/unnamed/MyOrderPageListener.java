/*
 * Keeps MyOrderActivity in step with its ViewPager. When a page is selected, the position goes
 * first to MyOrderActivity.setIndex and then to selectTab. Scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lanlelio.android.sixcity.ui.MySixCity.order.MyOrderActivity;

public class MyOrderPageListener implements ViewPager.OnPageChangeListener {
  final MyOrderActivity activity;

  public MyOrderPageListener(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    MyOrderActivity.setIndex(activity, position);
    MyOrderActivity.selectTab(activity, position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
