/*
 * Wraps every row from the given adapter in a MenuRow. A MenuRow lays the row view out at full
 * width, with a horizontal strip of menu buttons just past its right edge, and swipes by scrolling
 * itself. onTouchEvent decides for each gesture between a vertical list scroll and a horizontal
 * row swipe, and on release snaps the row open or closed. At most one row is tracked as open, and
 * the next touch down closes it. Menus come from the MenuCreator and are rebuilt on a row only
 * when the creator changes. Button taps close the row and are reported to the
 * OnMenuItemClickListener.
 */
package com.lanlelio.android.sixcity.widget.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import unnamed.MenuCreator;
import unnamed.OnMenuItemClickListener;

/**
 * ListView whose rows can be swiped left to show a menu built by the MenuCreator. Tapping a menu
 * item closes the row and reports the row position and item index to the OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {
    /**
     * Gesture states: NONE until a direction is chosen, X for a row swipe, Y for a list scroll,
     * IGNORE for the rest of a gesture that closed an open menu.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_X = 1;
    private static final int TOUCH_Y = 2;
    private static final int TOUCH_IGNORE = 3;

    private MenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * How far a finger may move, in pixels scaled for screen density, before a gesture counts as a
     * swipe or a scroll.
     */
    private int touchSlop;
    private int touchState = TOUCH_NONE;
    private float downX;
    private float downY;
    /**
     * The row's scroll at touch down; the swipe offset is measured from it.
     */
    private int startScroll;
    /**
     * The row under the touch down, set only when its menu is wider than 0; null means the gesture
     * cannot swipe.
     */
    private MenuRow touchRow;
    /**
     * The row left fully open. It is cleared when that row is closed, tapped, or bound to another
     * position.
     */
    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(MenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed through unwrapped and anything else is wrapped. getAdapter
        // therefore returns the wrapper, and getWrappedAdapter gives back the original.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_NONE;
                touchRow = null;
                int position = pointToPosition((int) downX, (int) downY);
                // pointToPosition returns an adapter position, so the first visible position is
                // subtracted to get the child index.
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                if (openRow != null) {
                    // A touch anywhere while a menu is open only closes it.
                    openRow.scrollTo(0, 0);
                    openRow = null;
                    touchState = TOUCH_IGNORE;
                    // Returning without calling super means the list neither presses, clicks nor
                    // scrolls for the whole gesture.
                    return true;
                }
                // Rows with an empty menu are never swiped.
                if (child instanceof MenuRow && ((MenuRow) child).getMenuWidth() > 0) {
                    touchRow = (MenuRow) child;
                    startScroll = touchRow.getScrollX();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchState == TOUCH_IGNORE) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (touchState == TOUCH_NONE) {
                    // The vertical test runs first, so a diagonal move past the slop in both
                    // directions scrolls the list.
                    if (Math.abs(dy) > touchSlop) {
                        touchState = TOUCH_Y;
                    } else if (touchRow != null && Math.abs(dx) > touchSlop) {
                        touchState = TOUCH_X;
                        // The list already saw the down event, so it is sent a cancel to drop its
                        // pressed state and pending click.
                        cancelSuper(ev);
                    }
                }
                if (touchState == TOUCH_X) {
                    // Dragging left makes dx negative, so the scroll grows: a start of 0 and a dx
                    // of -120 scroll to 120, clamped to the menu width. Dragging right clamps to
                    // 0.
                    touchRow.swipeTo((int) (startScroll - dx));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int state = touchState;
                // The state is reset before the checks, so the next gesture starts from NONE even
                // though the branches below return early.
                touchState = TOUCH_NONE;
                if (state == TOUCH_IGNORE) {
                    return true;
                }
                if (state == TOUCH_X) {
                    // Snaps at half the menu width. With a 200 px menu, a scroll of 120 opens it
                    // to 200 and records the row as open; a scroll of 100 is not over 100 and
                    // closes it.
                    if (touchRow.getScrollX() > touchRow.getMenuWidth() / 2) {
                        touchRow.swipeTo(touchRow.getMenuWidth());
                        openRow = touchRow;
                    } else {
                        touchRow.swipeTo(0);
                    }
                    return true;
                }
                break;
            }
            default:
                break;
        }
        // Down events, vertical moves, undecided moves and plain taps all reach the normal
        // ListView handling.
        return super.onTouchEvent(ev);
    }

    private void cancelSuper(MotionEvent ev) {
        // A copy is sent so the caller's event is left unchanged; the copy is recycled after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void onMenuItemClicked(MenuRow row, int index) {
        // The row is closed before the listener runs, so the listener sees it closed.
        row.swipeTo(0);
        if (openRow == row) {
            openRow = null;
        }
        if (menuItemClickListener != null) {
            // Reports the row's adapter position, its SwipeMenu and the index of the tapped
            // button.
            menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
    }

    /**
     * Wraps each row of the given adapter in a MenuRow. Data observers go to the given adapter.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            View content;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                // A recycled row hands its old content to the wrapped adapter as convertView, so
                // that adapter's own view reuse keeps working; new rows pass null.
                content = adapter.getView(position, row.content, row);
            } else {
                row = new MenuRow(getContext());
                content = adapter.getView(position, null, row);
            }
            row.setContent(content);
            // A menu is built once per creator; setting a new creator later rebuilds a row's menu
            // the next time it is bound. If no creator is ever set, menu stays null and the menu
            // width is 0.
            if (row.creator != menuCreator) {
                row.buildMenu(menuCreator);
            }
            row.position = position;
            // Every rebind starts closed, and an open row reused for another position stops
            // counting as open.
            row.scrollTo(0, 0);
            if (openRow == row) {
                openRow = null;
            }
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches
            // this list directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Passing view types through lets ListView recycle a MenuRow only for rows of the same
            // type, so the content handed back as convertView matches.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }

    /**
     * A row: the adapter's view at full width with the menu laid out to its right. Scrolling the
     * row to the left shows the menu.
     */
    private class MenuRow extends ViewGroup {
        View content;
        LinearLayout menuView;
        SwipeMenu menu;
        MenuCreator creator;
        /**
         * The adapter position the row was last bound to.
         */
        int position;

        MenuRow(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuView);
        }

        void setContent(View view) {
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                // A view can have only one parent; detaching it first avoids the exception addView
                // throws otherwise.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                content = view;
                // Index 0 keeps the content ahead of the menu strip among the children.
                addView(view, 0);
            }
        }

        void buildMenu(MenuCreator menuCreator) {
            creator = menuCreator;
            menuView.removeAllViews();
            menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                // With no creator the menu stays empty, which gives a menu width of 0.
                menuCreator.createMenu(menu);
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView itemView = new TextView(getContext());
                itemView.setGravity(Gravity.CENTER);
                itemView.setBackgroundDrawable(item.getBackground());
                itemView.setText(item.getTitle());
                itemView.setTextColor(item.getTitleColor());
                if (item.getTitleSize() > 0) {
                    // setTextSize takes sp here; a size of zero or below keeps the default.
                    itemView.setTextSize(item.getTitleSize());
                }
                final int index = i;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuItemClicked(MenuRow.this, index);
                    }
                });
                // Uses the same clamp as getMenuWidth, so the strip's laid-out width equals the
                // swipe range.
                menuView.addView(itemView, new LinearLayout.LayoutParams(Math.max(item.getWidth(), 0),
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        int getMenuWidth() {
            int width = 0;
            if (menu != null) {
                for (SwipeMenuItem item : menu.getMenuItems()) {
                    // For example, buttons of 180 and 120 px give 300.
                    width += Math.max(item.getWidth(), 0);
                }
            }
            return width;
        }

        void swipeTo(int x) {
            // Clamps to the range from 0 to the menu width, so a row never scrolls right of its
            // resting place or past the end of its menu.
            scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = 0;
            if (content != null) {
                LayoutParams lp = content.getLayoutParams();
                // A positive fixed height in the content's layout params is kept exactly;
                // otherwise the content picks its own height.
                int childHeightSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
                height = content.getMeasuredHeight();
            }
            menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // The row's height follows the content, and the menu strip was forced to that same
            // height above.
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            if (content != null) {
                content.layout(0, 0, width, height);
            }
            // The strip starts at the row's right edge and stays off screen while scrollX is 0.
            // With a scrollX of 300 and a 300 px strip, the strip fills the right 300 px.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
        }
    }
}
