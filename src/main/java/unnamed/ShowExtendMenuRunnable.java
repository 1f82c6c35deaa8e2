package unnamed;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

/**
 * Shows the primary and extend containers and hides the default and secondary ones.
 */
public class ShowExtendMenuRunnable
  implements Runnable
{
  final EaseChatInputMenuX menu;

  public ShowExtendMenuRunnable(EaseChatInputMenuX paramEaseChatInputMenuX)
  {
    this.menu = paramEaseChatInputMenuX;
  }

  @Override
  public void run()
  {
    this.menu.primaryMenuContainer.setVisibility(0);
    this.menu.defaultMenuContainer.setVisibility(8);
    this.menu.extendMenuContainer.setVisibility(0);
    this.menu.secondaryMenuContainer.setVisibility(8);
  }
}
