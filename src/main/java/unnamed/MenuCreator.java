package unnamed;

import com.lanlelio.android.sixcity.widget.listview.SwipeMenu;

/**
 * Fills the swipe menu of a list row with its items.
 */
public interface MenuCreator {
    void createMenu(SwipeMenu menu);
}
