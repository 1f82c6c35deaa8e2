package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFragment;

/**
 * Gson type token for a response of the order list screen.
 * 
 */
public class OrderResponseToken extends TypeToken<ResponseBase> {
    
    /**
     * Raw ResponseBase, so generic fields are deserialized by Gson as untyped objects.
     */
    final OrderFragment fragment;

    public OrderResponseToken(OrderFragment fragment) {
        this.fragment = fragment;
    }

}
