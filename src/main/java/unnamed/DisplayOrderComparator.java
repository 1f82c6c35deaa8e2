/*
 * Orders MyWebSite objects ascending by display order; the raw compare casts both arguments, so
 * other types throw ClassCastException.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.MyWebSite;

import java.util.Comparator;

public final class DisplayOrderComparator implements Comparator {
	@Override
	public int compare(Object a, Object b) {
		return compareDisplayOrder((MyWebSite) a, (MyWebSite) b);
	}

	public int compareDisplayOrder(MyWebSite a, MyWebSite b) {
		int aOrder = a.getDisplayOrder();
		int bOrder = b.getDisplayOrder();
		// Comparing instead of subtracting cannot overflow.
		return aOrder < bOrder ? -1 : (aOrder > bOrder ? 1 : 0);
	}
}
