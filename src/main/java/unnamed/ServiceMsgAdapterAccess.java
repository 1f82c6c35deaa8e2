package unnamed;

/**
 * Marker type that only selects ServiceMsgViewHolder's public constructor; it has no members.
 */
public class ServiceMsgAdapterAccess {
}
