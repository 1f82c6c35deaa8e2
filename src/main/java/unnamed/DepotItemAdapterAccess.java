package unnamed;

/**
 * Marker type that only selects DepotItemViewHolder's public constructor; it has no members.
 */
public class DepotItemAdapterAccess {
}
