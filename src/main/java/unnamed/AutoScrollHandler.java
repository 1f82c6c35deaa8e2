/*
 * Drives a pager's automatic scrolling. Each message with what 0 advances the pager by one page
 * and then schedules the next message after the pager's interval, so the loop keeps going by
 * itself. Other message codes are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.lanlelio.android.sixcity.widget.autoscrollviewpager.AutoScrollViewPager;

@SuppressLint("HandlerLeak")
public class AutoScrollHandler extends Handler
{
  final AutoScrollViewPager pager;

  private AutoScrollHandler(AutoScrollViewPager pager)
  {
    this.pager = pager;
  }

  /**
   * The accessor is neither stored nor used; construction goes through the private constructor.
   */
  public AutoScrollHandler(AutoScrollViewPager pager, AutoScrollViewPagerAccessor accessor)
  {
    this(pager);
  }

  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    case 0:
      this.pager.scrollOnce();
      AutoScrollViewPager.sendScrollMessage(this.pager, AutoScrollViewPager.getInterval(this.pager));
      break;
    default:
      break;
    }
  }
}
