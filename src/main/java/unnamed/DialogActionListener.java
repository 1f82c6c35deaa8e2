/*
 * Receives taps on the action dialog's positive and negative buttons, called before the dialog is
 * dismissed.
 */
package unnamed;

public interface DialogActionListener {
    void onPositive();

    void onNegative();
}
