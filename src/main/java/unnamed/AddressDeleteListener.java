package unnamed;

/**
 * Told the position of the address row whose delete icon was tapped.
 */
public interface AddressDeleteListener {
    void onDeleteClick(int position);
}
