package unnamed;

import com.lanlelio.android.sixcity.widget.listview.SwipeMenu;

/**
 * Told which swipe menu item (index, in the order added) was tapped on which list row (position).
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
