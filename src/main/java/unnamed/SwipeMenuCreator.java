/*
 * Builds the swipe menu for each address row in AddressManageActivity. In select mode the menu has
 * an edit item followed by a delete item; otherwise it has only the delete item. Menu index 0
 * therefore means edit or delete depending on the mode, and SwipeMenuItemClickListener must use
 * the same order. Both items are 70 dp wide, converted to pixels through the activity, with white
 * titles at size 18.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressManageActivity;
import com.lanlelio.android.sixcity.widget.listview.SwipeMenu;
import com.lanlelio.android.sixcity.widget.listview.SwipeMenuItem;

public class SwipeMenuCreator implements MenuCreator {
    final AddressManageActivity activity;

    public SwipeMenuCreator(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        // Checked each time a menu is built, so the set of items follows the mode at the moment of
        // creation.
        if (AddressManageActivity.isSelectMode(activity)) {
            //构建第一个菜单项
            SwipeMenuItem openItem = new SwipeMenuItem(
                    activity.getApplicationContext());
            //设置背景色
            openItem.setBackground(new ColorDrawable(Color.rgb(0x3E,
                    0x70, 0xA7)));
            openItem.setWidth(AddressManageActivity.dpToPx(activity, 70));
            //设置标题
            openItem.setTitle(R.string.edit);
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            //在Menu中添加第一个Item
            menu.addMenuItem(openItem);
        }
        //构建第二个菜单项
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        deleteItem.setWidth(AddressManageActivity.dpToPx(activity, 70));
        deleteItem.setTitle(R.string.delete);
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
