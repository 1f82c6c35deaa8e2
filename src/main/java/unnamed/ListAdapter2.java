/*
 * Base list adapter that keeps an optional item list with paging state, page index and more-items
 * flag, and answers the count, item and id queries from it. Subclasses supply getView and fill
 * items.
 */
package unnamed;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ListAdapter2<T> extends BaseAdapter {

    /**当前页码数*/
    protected int pageIndex = 0;

    /**是否有更多条目*/
    protected boolean hasMore = true;

    /**当前Activity*/
    protected Activity activity;

    /**数据集合*/
    protected ArrayList<T> items;

    public ListAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no list is set; a position outside the list still throws
        // IndexOutOfBoundsException.
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when items are inserted or removed.
        return position;
    }

}
