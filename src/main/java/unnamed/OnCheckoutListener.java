/*
 * Callback the cart view fires when its collect button is tapped.
 */
package unnamed;

public abstract interface OnCheckoutListener
{
    public abstract void onCheckout();
}
