/*
 * Switches the input menu to its extend layout: the primary bar and extend panel are shown, and
 * the default and secondary containers are hidden. Being a Runnable, it can be posted to run
 * later.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

public class ShowExtendMenuRunnable
  implements Runnable
{
  final EaseChatInputMenuX menu;

  public ShowExtendMenuRunnable(EaseChatInputMenuX menu)
  {
    this.menu = menu;
  }

  @Override
  public void run()
  {
    this.menu.primaryMenuContainer.setVisibility(View.VISIBLE);
    this.menu.defaultMenuContainer.setVisibility(View.GONE);
    this.menu.extendMenuContainer.setVisibility(View.VISIBLE);
    this.menu.secondaryMenuContainer.setVisibility(View.GONE);
  }
}
