package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.model.SericeMsg;
import com.lanlelio.android.sixcity.model.ShipList;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.pay.ReplenishmentActivity;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressManageActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.message.ContactServiceActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.order.DepotPayActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.order.MyOrderActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.order.SubmitDepotActivity;
import com.lanlelio.android.sixcity.ui.ShoppingCart.SubmitOrderActivity;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Starts the app's screens with the extras each one reads from its Intent. Request codes of the
 * screens whose result a caller waits for: 3002 checkout of an existing order, 3003 payment of a
 * shipment (both handled by MyOrderActivity and OrderDetailActivity).
 */
public class AppNavigator {

    /**
     * type: 1 from search, 2 edit a cart item, 3 add to the cart by hand, 4 with a link.
     */
    public static void startProduct(Activity activity, GrabAttrs cart, String url, int type) {
        activity.startActivity(productIntent(activity, cart, url, type));
    }

    public static void startProductForResult(Activity activity, GrabAttrs cart, String url, int requestCode, int type) {
        activity.startActivityForResult(productIntent(activity, cart, url, type), requestCode);
    }

    private static Intent productIntent(Activity activity, GrabAttrs cart, String url, int type) {
        return new Intent(activity, ProductActivity.class)
                .putExtra("PRODUCT_URL", url)
                .putExtra("TYPE", type)
                .putExtra("CART", cart);
    }

    /**
     * Brings the running tab screen to the front (it reads hostTab in onNewIntent).
     */
    public static void startMainTab(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, FragmentTabActivity.class)
                .putExtra("hostTab", tab)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * index: 0 orders, 1 packages, 2 shipments. A running order screen gets it in onNewIntent.
     */
    public static void startMyOrder(Activity activity, int index) {
        activity.startActivity(new Intent(activity, MyOrderActivity.class)
                .putExtra("INDEX", index)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * serviceType: 1 order, 2 package, 3 shipment, 4 system message.
     */
    public static void startContactService(Activity activity, TalkCreate talkCreate, SericeMsg serviceMsg, int serviceType) {
        activity.startActivity(new Intent(activity, ContactServiceActivity.class)
                .putExtra("TALK_CERATE", talkCreate)
                .putExtra("SERVICE_MODEL", serviceMsg)
                .putExtra("SERVICE_TYPE", serviceType));
    }

    public static void startReplenishment(Activity activity, Replenishment replenishment, TalkCreate talkCreate,
                                          int talkType, String orderNo, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ReplenishmentActivity.class)
                .putExtra("REPLENISHMENT", replenishment)
                .putExtra("TALK_CREATE", talkCreate)
                .putExtra("TALK_TYPE", talkType)
                .putExtra("ORDER_NO", orderNo), requestCode);
    }

    public static void startAddressAdd(Activity activity, boolean addressFirst, AddressInfo address, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddressAddActivity.class)
                .putExtra("ADDRESS_FIRST", addressFirst)
                .putExtra("ADDRESS_MODEL", address), requestCode);
    }

    /**
     * In select mode the chosen address comes back as ADDRESS_MODEL.
     */
    public static void startAddressManage(Activity activity, int requestCode, AddressInfo checked, boolean selectMode) {
        activity.startActivityForResult(new Intent(activity, AddressManageActivity.class)
                .putExtra("IS_SELECTED", selectMode)
                .putExtra("CHECK_MODEL", checked), requestCode);
    }

    /**
     * Checkout of an existing unpaid order; RESULT_OK under 3002 once it is paid.
     */
    public static void startSubmitOrderFromList(Activity activity, OrderList order) {
        activity.startActivityForResult(new Intent(activity, SubmitOrderActivity.class)
                .putExtra("ORDERLIST", order), 3002);
    }

    /**
     * Checkout of cart products; firmIds maps country id to shipping company id.
     */
    public static void openSubmitOrder(Activity activity, Serializable products, List<Rate> rates, double total,
                                       HashMap<Integer, Integer> firmIds) {
        activity.startActivity(new Intent(activity, SubmitOrderActivity.class)
                .putExtra("PRODUCTS", products)
                .putExtra("RATES", (Serializable) rates)
                .putExtra("TOTAL_PRICE", total)
                .putExtra("EXPRESS", firmIds));
    }

    public static void startSubmitDepot(Activity activity, Packages packages, AddressInfo address) {
        activity.startActivity(new Intent(activity, SubmitDepotActivity.class)
                .putExtra("SUBMIT_PACKAGE", packages)
                .putExtra("ADDRESS_MODEL", address));
    }

    /**
     * Payment of a new shipment of the given packages.
     */
    public static void startDepotPay(Activity activity, int[] packageIds, int shipCompanyId, int shipWayId,
                                     double total, int addressId, String note) {
        activity.startActivity(new Intent(activity, DepotPayActivity.class)
                .putExtra("PACKAGE_IDS", packageIds)
                .putExtra("SHIP_COMPANY", shipCompanyId)
                .putExtra("SHIP_WAY", shipWayId)
                .putExtra("TOTAL", total)
                .putExtra("ADDRESS_ID", addressId)
                .putExtra("NOTE", note));
    }

    /**
     * Payment of an existing shipment; RESULT_OK under 3003 once it is paid.
     */
    public static void startDepotPayWithShipList(Activity activity, ShipList shipList) {
        activity.startActivityForResult(new Intent(activity, DepotPayActivity.class)
                .putExtra("SHIPLIST", shipList), 3003);
    }

    /**
     * Customer-service chat (signs in to the chat service first) with a text to send.
     */
    public static void startLoginWithMessage(Activity activity, String message) {
        activity.startActivity(new Intent(activity, com.lanlelio.android.sixcity.ui.service.LoginActivity.class)
                .putExtra("message_txt", message));
    }

    /**
     * Customer-service chat (signs in to the chat service first) with a product card.
     */
    public static void startLoginWithProduct(Activity activity, TrackMessageEntity product) {
        activity.startActivity(new Intent(activity, com.lanlelio.android.sixcity.ui.service.LoginActivity.class)
                .putExtra("product", product));
    }
}
