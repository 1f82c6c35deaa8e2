package unnamed;

import com.lanlelio.android.sixcity.model.OrderList;

/**
 * Receives row actions from OrderExpandableAdapter, each with the affected order.
 */
public interface OrderActionCallback {
    
    public void onOrderClick(OrderList order);
    public void onConfirmClick(OrderList order);
    public void onReplenishClick(OrderList order);
    
}
