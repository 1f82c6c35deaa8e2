package unnamed;

/**
 * Marker type of the second AutoScrollHandler constructor argument; it carries nothing.
 */
public final class AutoScrollViewPagerAccessor {
    private AutoScrollViewPagerAccessor() {
    }
}
