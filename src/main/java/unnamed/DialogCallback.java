/*
 * Notified when the confirm dialog's confirm button is tapped, after the dialog has been
 * dismissed.
 */
package unnamed;

public interface DialogCallback {
    void onConfirmed();
}
