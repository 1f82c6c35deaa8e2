package unnamed;

/**
 * Marker type that only selects SearchSiteViewHolder's public constructor; it has no members.
 */
public class SearchSiteAccess {
}
