package unnamed;

/**
 * Marker type that only selects ProductItemViewHolder's public constructor; it has no members.
 */
public class AdapterProductAccess {
}
