/*
 * Receives cancel, pay and detail clicks for one order row.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.OrderList;

public interface OrderActionCallback {
    
    public void onCancelClick(OrderList order);
    public void onPayClick(OrderList order);
    public void onDetailClick(OrderList order);
    
}
