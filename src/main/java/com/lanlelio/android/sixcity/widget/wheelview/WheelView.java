/*
 * Draws a vertical list of adapter texts around a fixed middle slot and turns drags and flings
 * into a pixel scroll position, from which the current item is derived. Touch handling and the
 * Scroller both change position only through moveTo, which clamps it to the item range and calls
 * updateCurrentItem to notify listeners. computeScroll keeps feeding Scroller offsets in until the
 * animation finishes, then snaps to a row boundary. onDraw reads position and currentItem to place
 * each text. Touch and setCurrentItem do nothing until setViewAdapter has given a non-empty
 * adapter.
 */
package com.lanlelio.android.sixcity.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractWheelAdapter;
import unnamed.WheelChangeListener;

/**
 * 滚轮选择器：竖直排列的文字项，拖动或快速滑动后停在最近的一项，中间一项为当前项。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private AbstractWheelAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();

    private Paint textPaint;
    private Paint currentPaint;
    private Paint linePaint;
    /**
     * Height of one row in pixels, fixed in init at 2.5 times the text size; scroll positions and
     * snap targets are multiples of it.
     */
    private int itemHeight;

    /** 滚动位置（像素），第 i 项在 i * itemHeight 处 */
    private int position;
    /**
     * Y of the previous touch event; each ACTION_MOVE scrolls by the distance since it.
     */
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private Scroller scroller;

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint = new Paint(textPaint);
        currentPaint.setColor(Color.parseColor("#333333"));
        currentPaint.setTextSize(textSize * 1.1f);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        // Example: a 48px text size (16sp at a scale of 3) gives a 120px row.
        itemHeight = (int) (textSize * 2.5f);
        scroller = new Scroller(context);
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.viewAdapter = adapter;
        scroller.forceFinished(true);
        position = 0;
        // Sets currentItem directly rather than through updateCurrentItem, so listeners are not
        // told of this reset.
        currentItem = 0;
        invalidate();
    }

    /**
     * An index outside the adapter's items is ignored. Listeners hear of every change.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        scroller.forceFinished(true);
        // Position lands exactly on the row, so updateCurrentItem picks index and no snap is
        // needed.
        position = index * itemHeight;
        updateCurrentItem();
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for exactly visibleItems rows plus padding, e.g. 5 rows of 120px is 600px;
        // resolveSize lets an exact or smaller parent spec win, while width simply takes the spec
        // size.
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        // The two divider lines frame the middle row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        // One extra row past each edge, so rows partly scrolled into view are drawn: with 5
        // visible items half is 3, and items currentItem-3 to currentItem+3 are tried.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            // Row i sits i rows below the middle, minus the scroll offset. Example: itemHeight 100
            // and position 130 put item 1 at centerY-30, within half a row of the middle, so it
            // gets currentPaint.
            int itemCenter = centerY + i * itemHeight - position;
            Paint paint = (Math.abs(itemCenter - centerY) < itemHeight / 2) ? currentPaint : textPaint;
            // Ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
            // vertically on itemCenter.
            float baseline = itemCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text.toString(), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty lets the event go to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling or snap so the finger takes over the wheel.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Moving the finger up (y decreasing) raises position and brings later items to
                // the middle.
                moveTo(position + (int) (lastTouchY - y));
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second; the tracker is recycled here and obtained
                // again on the next gesture.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 300) {
                    // Velocity is negated because position grows as content moves up. The fling is
                    // bounded to the first and last row, and its end is then rounded to a row
                    // boundary so it stops on an item; at 300 px/s or less the wheel only snaps.
                    scroller.fling(0, position, 0, -velocity, 0, 0, 0, getMaxPosition());
                    scroller.setFinalY(Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight);
                } else {
                    snapToNearest();
                }
                invalidate();
                break;
        }
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each redraw moves to the scroller's offset; once it finishes, snapToNearest starts a
        // further scroll only if position is still off a row boundary.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            if (scroller.isFinished()) {
                snapToNearest();
            }
            invalidate();
        }
    }

    private int getMaxPosition() {
        // Scroll offset of the last item; Math.max keeps it at 0 for an empty adapter, where
        // (0-1)*itemHeight would be negative.
        return Math.max(0, (getItemsCount() - 1) * itemHeight);
    }

    private void moveTo(int newPosition) {
        // Clamping to [0, getMaxPosition()] makes a drag or fling past either end stop at the
        // first or last item.
        position = Math.max(0, Math.min(getMaxPosition(), newPosition));
        updateCurrentItem();
        invalidate();
    }

    /**
     * The item nearest the middle becomes current; listeners hear of every change.
     */
    private void updateCurrentItem() {
        // Rounds to the nearest row: with itemHeight 100, position 149 gives item 1 and 150 gives
        // item 2.
        int item = Math.round(position / (float) itemHeight);
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            for (WheelChangeListener listener : changingListeners) {
                listener.onPickChanged(this, old, currentItem);
            }
        }
    }

    private void snapToNearest() {
        int target = Math.round(position / (float) itemHeight) * itemHeight;
        if (target != position) {
            // Animates the remaining distance over 200 ms, and computeScroll then moves the wheel
            // frame by frame.
            scroller.startScroll(0, position, 0, target - position, 200);
            invalidate();
        }
    }
}
