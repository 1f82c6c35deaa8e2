package unnamed;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

/**
 * Shows the secondary and default containers and hides the primary and extend ones.
 */
public class ShowSecondaryMenuRunnable
  implements Runnable
{
  final EaseChatInputMenuX menu;

  public ShowSecondaryMenuRunnable(EaseChatInputMenuX paramEaseChatInputMenuX)
  {
    this.menu = paramEaseChatInputMenuX;
  }

  @Override
  public void run()
  {
    this.menu.secondaryMenuContainer.setVisibility(0);
    this.menu.primaryMenuContainer.setVisibility(8);
    this.menu.defaultMenuContainer.setVisibility(0);
    this.menu.extendMenuContainer.setVisibility(8);
  }
}
