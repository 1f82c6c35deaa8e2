/*
 * Receives the cart list's item, header, edit-button and delete-button taps from
 * CartExpandableAdapter's click listener classes.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.ShopingCart;

public interface CartActionListener {
    void onAttrsSelected(GrabAttrs attrs);

    void onCartSelected(ShopingCart cart);

    void onAttrsClicked(ShopingCart cart, GrabAttrs attrs);

    void onAttrsToggled(GrabAttrs attrs);
}
