package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * Lets a row's content be swiped left to uncover the buttons lying under it (the other children of
 * the content's parent). Releasing past half the buttons' width leaves the menu open.
 */
public class SwipeMenuLayout implements View.OnTouchListener {
	private final View content;
	private final ExpandableListView listView;
	private SwipeMenuOwner owner;
	private final int touchSlop;
	private float downX;
	private float downY;
	private float startTranslation;
	private boolean swiping;
	private boolean ignored;

	public SwipeMenuLayout(View content, ExpandableListView listView) {
		this.content = content;
		this.listView = listView;
		this.touchSlop = ViewConfiguration.get(content.getContext()).getScaledTouchSlop();
		content.setOnTouchListener(this);
	}

	public void setSwipeMenuOwner(SwipeMenuOwner owner) {
		this.owner = owner;
	}

	public void closeMenu() {
		content.animate().translationX(0).setDuration(150).start();
	}

	private void openMenu() {
		content.animate().translationX(-getMenuWidth()).setDuration(150).start();
	}

	private boolean isOpen() {
		return content.getTranslationX() < 0;
	}

	/** Total width of the views beside the content in its parent: the menu buttons. */
	private int getMenuWidth() {
		int width = 0;
		if (content.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) content.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				View child = parent.getChildAt(i);
				if (child != content && child.getVisibility() != View.GONE) {
					width += child.getWidth();
				}
			}
		}
		return width;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			swiping = false;
			ignored = owner != null && owner.onSwipeMenuOpened(this);
			downX = event.getRawX();
			downY = event.getRawY();
			startTranslation = content.getTranslationX();
			return ignored;
		case MotionEvent.ACTION_MOVE:
			if (ignored) {
				return true;
			}
			float dx = event.getRawX() - downX;
			if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getRawY() - downY)) {
				swiping = true;
				listView.requestDisallowInterceptTouchEvent(true);
				// The row's own press and click are called off.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				content.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (swiping) {
				float translation = Math.max(-getMenuWidth(), Math.min(0, startTranslation + dx));
				content.setTranslationX(translation);
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (ignored) {
				ignored = false;
				return true;
			}
			boolean wasSwiping = swiping;
			swiping = false;
			if (wasSwiping) {
				listView.requestDisallowInterceptTouchEvent(false);
				if (-content.getTranslationX() > getMenuWidth() / 2) {
					openMenu();
					if (owner != null) {
						owner.registerSwipeMenu(this);
					}
				} else {
					closeMenu();
				}
			} else if (isOpen() && event.getActionMasked() == MotionEvent.ACTION_UP) {
				// A tap on an open row closes its menu instead of clicking the row.
				closeMenu();
				wasSwiping = true;
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				content.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (owner != null) {
				owner.closeOpenSwipeMenu();
			}
			return wasSwiping;
		}
		return false;
	}
}
