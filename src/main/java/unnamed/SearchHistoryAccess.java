package unnamed;

/**
 * Marker type that only selects SearchHistoryViewHolder's public constructor; it has no members.
 */
public class SearchHistoryAccess {
}
