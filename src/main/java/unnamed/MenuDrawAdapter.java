/*
 * Adapter for the side menu list: it shows each MenuDrawItem's title in a recycled row and paints
 * the row at selectedIndex dark grey. The list comes only from setItems, and TabItemClickListener
 * moves the highlight through setSelectedIndex, which redraws the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.MenuDrawItem;

import java.util.List;

public class MenuDrawAdapter extends ListAdapter2<MenuDrawItem> {
	private List<MenuDrawItem> items2;
	private Context context;
	/**
	 * Starts at 0, so the first row is highlighted before any click.
	 */
	private int selectedIndex = 0;
	private MenuDrawItem selected;

	public MenuDrawAdapter(Activity activity)
    {
        super(activity);
        context = activity;
    }

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}
	
	/**
	 * getCount and getMenuItem read this list directly, so it must be set before the list view
	 * asks for rows; changing it later needs a separate notifyDataSetChanged.
	 */
	public void setItems(List<MenuDrawItem> dataItems) {
		items2 = dataItems;
	}
	
	@Override
	public int getCount() {
		return items2.size();
	}

	@Override
	public Object getItem(int position) {
		return getMenuItem(position);
	}

	public MenuDrawItem getMenuItem(int index) {
		return items2.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
    {
        MenuDrawViewHolder menudrawviewholder;
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_menudraw, null);
            menudrawviewholder = new MenuDrawViewHolder();
            menudrawviewholder.icon = (ImageView)view.findViewById(R.id.menu_item_icon);
            menudrawviewholder.title = (TextView)view.findViewById(R.id.menu_item_title);
            view.setTag(menudrawviewholder);
        } else
        {
            menudrawviewholder = (MenuDrawViewHolder)view.getTag();
        }
        selected = getMenuItem(i);
        // The background is reset on every bind because a recycled row may still carry the
        // highlight from an earlier position.
        if(selectedIndex == i) {
        	view.setBackgroundColor(Color.parseColor("#ff333333"));
        } else {
        	view.setBackgroundColor(0);
        }
        menudrawviewholder.title.setText(selected.getTitle());
        return view;
    }
}
