/*
 * Gson type token whose getType() is ResponseBase<Object, OrderList>, read from the declared
 * superclass; the kept fragment reference plays no part in that type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFragment;

/**
 * Response token for order list.
 * 
 */
public class OrderListResponseToken extends TypeToken<ResponseBase<Object, OrderList>> {
    
    final OrderFragment fragment;

    public OrderListResponseToken(OrderFragment fragment) {
        this.fragment = fragment;
    }

}
