package unnamed;

/**
 * Keeps track of the swipe menus of a list, so that only one row is swiped or open at a time.
 */
public abstract interface SwipeMenuOwner {
	/** The menu was swiped fully open. */
	void registerSwipeMenu(SwipeMenuLayout swipeMenu);

	/** A touch starts on this menu's row; true means another row's swipe holds the list. */
	boolean onSwipeMenuOpened(SwipeMenuLayout swipeMenu);

	/** The swipe that started on a row has ended. */
	void closeOpenSwipeMenu();
}
