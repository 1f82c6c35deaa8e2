package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderDetailActivity;

/**
 * Gson type token for a response of the order detail screen.
 * 
 */
public class OrderDetailResponseToken extends TypeToken<ResponseBase> {
    
    /**
     * Raw ResponseBase, so generic fields are deserialized by Gson as untyped objects.
     */
    final OrderDetailActivity activity;

    public OrderDetailResponseToken(OrderDetailActivity activity) {
        this.activity = activity;
    }

}
