/*
 * Switches the input menu to its secondary layout: the secondary and default containers are shown,
 * and the primary bar and extend panel are hidden. Like the other two show runnables, it sets all
 * four containers each time.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

public class ShowSecondaryMenuRunnable
  implements Runnable
{
  final EaseChatInputMenuX menu;

  public ShowSecondaryMenuRunnable(EaseChatInputMenuX menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    this.menu.secondaryMenuContainer.setVisibility(View.VISIBLE);
    this.menu.primaryMenuContainer.setVisibility(View.GONE);
    this.menu.defaultMenuContainer.setVisibility(View.VISIBLE);
    this.menu.extendMenuContainer.setVisibility(View.GONE);
  }
}
