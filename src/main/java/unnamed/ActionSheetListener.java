package unnamed;

/**
 * Listener of one action sheet row; called with the row's 1-based index after the sheet closes.
 */
public interface ActionSheetListener {
    void onCaptureRequested(int position);
}
