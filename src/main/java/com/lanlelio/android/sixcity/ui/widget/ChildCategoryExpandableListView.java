/*
 * Draws a pinned group header over the top of an expandable list. The header view comes from the
 * listener passed to setOnHeaderUpdateListener and is never added as a child. onMeasure and
 * onLayout size it, dispatchDraw paints it after the rows, and layoutHeader moves it on every
 * scroll and tells the listener which group is on top. The list registers itself as its own scroll
 * listener and forwards each callback to any outside listener stored in scrollListener. Touches
 * inside the header's vertical band are kept from the rows beneath it.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import unnamed.PositionedView;

public class ChildCategoryExpandableListView extends ExpandableListView implements
        AbsListView.OnScrollListener {
    private View headerView;
    private int headerHeight;
    private int headerWidth;
    /**
     * Given the group index of the first visible row on every layoutHeader call, not only when the
     * group changes.
     */
    private PositionedView headerListener;
    /**
     * Outside listener; it receives each scroll callback after this view has repositioned the
     * header.
     */
    private OnScrollListener scrollListener;
    private boolean touchingHeader = false;

    public ChildCategoryExpandableListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setFadingEdgeLength(0);
        // This goes through the override below, so the list stays registered and scrollListener
        // stays null.
        setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The framework always sees this view as the scroll listener. A caller's listener is only
        // stored for forwarding; passing this keeps the stored one, and passing null clears it.
        if (listener != this) {
            scrollListener = listener;
        }
        super.setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(PositionedView listener) {
        this.headerListener = listener;
        if (listener != null) {
            headerView = listener.getView();
            // Converts the first visible flat position to a packed position, then extracts its
            // group.
            int flatPos = getFirstVisiblePosition();
            int groupPos = getPackedPositionGroup(getExpandableListPosition(flatPos));
            listener.setPosition(groupPos);
            // Triggers onMeasure and onLayout so the new header gets a size before it is drawn.
            requestLayout();
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Uses the list's own measure specs even though the header is not a child.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            // Starts at the top-left; layoutHeader moves it during scrolling.
            headerView.layout(0, 0, headerWidth, headerHeight);
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null) {
            // Drawn after the rows so it covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Starts true so events in the header band are reported as consumed without reaching the
        // list.
        boolean handled = true;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int itemnum = pointToPosition(x, y);
        // Only y is tested, so the band spans the full width. It follows the header's current top,
        // so it shrinks while the header is pushed up.
        if (headerView != null && y >= headerView.getTop() && y <= headerView.getBottom()) {
            // This is when the touch is on the header.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchingHeader = true;
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                long group = getExpandableListPosition(itemnum);
                group = getPackedPositionGroup(group);
                // The flag is cleared only when the release lands on a row that has a group.
                if (group != -1 && touchingHeader) {
                    touchingHeader = false;
                }
            }
        } else {
            // If the touch is somewhere else, let the ListView
            // handle it.
            handled = super.dispatchTouchEvent(ev);
        }
        return handled;
    }

    protected void layoutHeader() {
        // Positions the pinned header for the first visible group.
        // When the next group's view reaches the header, the header
        // is pushed up by the overlap; otherwise it sits at the top.
        // The listener is then told which group is shown.
        if (headerView != null) {
            int flatPos = getFirstVisiblePosition();
            int groupPos = getPackedPositionGroup(getExpandableListPosition(flatPos));
            long ptogroup = getExpandableListPosition(flatPos + 1);
            ptogroup = getPackedPositionGroup(ptogroup);
            // getChildCount() > 1 guarantees that getChildAt(1), the row after the first visible
            // one, exists.
            if (ptogroup == groupPos + 1 && getChildCount() > 1) {
                View nextHead = getChildAt(1);
                    if (nextHead.getTop() <= headerHeight) {
                        // Example: headerHeight 60 and next group top at 40 give offsetY 20, so
                        // the header spans -20 to 40 and its bottom meets the next group's top.
                        int offsetY = headerHeight - nextHead.getTop();
                        headerView.layout(0, -offsetY, headerWidth,
                                headerHeight - offsetY);
                    } else {
                        headerView.layout(0, 0, headerWidth, headerHeight);
                    }
            } else {
                headerView.layout(0, 0, headerWidth, headerHeight);
            }
            if (headerListener != null) {
                headerListener.setPosition(groupPos);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When scrolling stops at the very top, the header snaps back in case it was left pushed
        // up.
        if (headerView != null && scrollState == SCROLL_STATE_IDLE
                && getFirstVisiblePosition() == 0) {
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Header positioning is skipped while the adapter reports no items.
        if (totalItemCount > 0) {
            layoutHeader();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }
}
