/*
 * Restores the input menu's default state: the primary and default containers are visible, and the
 * extend and secondary containers are hidden. Here 0 is View.VISIBLE and 8 is View.GONE.
 */
package unnamed;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

public class ShowPrimaryMenuRunnable
  implements Runnable
{
  final EaseChatInputMenuX menu;

  public ShowPrimaryMenuRunnable(EaseChatInputMenuX menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    this.menu.primaryMenuContainer.setVisibility(0);
    this.menu.defaultMenuContainer.setVisibility(0);
    this.menu.extendMenuContainer.setVisibility(8);
    this.menu.secondaryMenuContainer.setVisibility(8);
  }
}
