package unnamed;

import android.content.Context;

/**
 * Page-view analytics hooks called by BaseActivity and StackFragment. No analytics service is
 * joined, so they record nothing.
 */
public class PageTracker {

    public static void onPageResume(Context context) {
    }

    public static void onPagePause(Context context) {
    }

    public static void onPageResume(String pageName) {
    }

    public static void onPagePause(String pageName) {
    }
}
