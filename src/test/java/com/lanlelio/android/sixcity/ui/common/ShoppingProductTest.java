/*
 * Checks the product screen against pages served by the test server. A page with og and product
 * meta tags and SKU markup is read into a title, a price range, options and stock. The chosen SKU
 * is then added to the cart on the server. Pages the reader can't use switch the screen to manual
 * entry, whose fields are checked one at a time with a toast each. Another test follows the
 * customer service button to the chat sign-in carrying a product card built from the page. Helpers
 * fetch strings, the cart list, the last broadcast and SKU buttons by their text.
 */
package com.lanlelio.android.sixcity.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlelio.android.sixcity.AppDriver;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;
import com.lanlelio.android.sixcity.widget.sku.SkuButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** Shopping: a product link read by the product reader, SKU choice, manual entry, asking customer service. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingProductTest {

    /** A mug in two colours and two sizes; red-small is sold out, blue-large does not exist. */
    static final String MUG = "<html><head><title>x</title>"
            + "<meta property=\"og:title\" content=\"Travel Mug\">"
            + "<meta property=\"product:price:currency\" content=\"USD\">"
            + "<meta property=\"product:shipping_cost:amount\" content=\"2\">"
            + "<meta property=\"og:image\" content=\"/img/mug.png\">"
            + "<meta property=\"og:site_name\" content=\"Mug Shop\"></head><body>"
            + "<a data-sku-type=\"颜色\" data-prop-id=\"1:1\" data-prop-name=\"红色\"></a>"
            + "<a data-sku-type=\"颜色\" data-prop-id=\"1:2\" data-prop-name=\"蓝色\"></a>"
            + "<a data-sku-type=\"尺寸\" data-prop-id=\"2:1\" data-prop-name=\"大号\"></a>"
            + "<a data-sku-type=\"尺寸\" data-prop-id=\"2:2\" data-prop-name=\"小号\"></a>"
            + "<i data-sku=\"RL\" data-props=\"1:1;2:1\" data-price=\"10\" data-freight=\"3\" data-quantity=\"5\"></i>"
            + "<i data-sku=\"RS\" data-props=\"1:1;2:2\" data-price=\"12\" data-quantity=\"0\"></i>"
            + "<i data-sku=\"BS\" data-props=\"1:2;2:2\" data-price=\"11\" data-quantity=\"3\"></i>"
            + "</body></html>";

    /**
     * Runs before each test so earlier tests' retry count and token don't carry over.
     */
    @Before
    public void reset() {
        AppConfig.retryCount = 0;
        AppConfig.token = null;
    }

    @Test
    public void productLinkIsReadAndAddedToTheCart() {
        int userId = AppDriver.newUser().getId();
        String url = AppDriver.server().servePage("item/mug", MUG);
        // Launching with a URL opens the tab screen, which then opens the product screen on that
        // link.
        FragmentTabActivity tabs = AppDriver.launch(url);
        ProductActivity product = AppDriver.next(tabs, ProductActivity.class);
        AppDriver.waitFor(() -> AppDriver.screenText(product).contains("Travel Mug"));

        // price range at the site's rate (USD 6.5), options from the page
        String screen = AppDriver.screenText(product);
        // SKU prices 10 to 12 USD at 6.5 give ¥65 - ¥78. ¥13 is the page's shipping of 2 × 6.5.
        assertTrue(screen, screen.contains("¥65 - ¥78") && screen.contains("¥13"));
        View submit = product.findViewById(R.id.btn_submit);
        // Submit stays disabled until a full SKU is chosen.
        assertFalse(submit.isEnabled());

        // red: small is sold out, so it is disabled; large completes the SKU
        SkuButton red = sku(product, "红色"), small = sku(product, "小号"), large = sku(product, "大号");
        red.performClick();
        // After red is picked, small maps to RS with quantity 0, so it is UNABLE and clicking it
        // changes nothing.
        assertEquals("UNABLE", small.getState());
        small.performClick();
        assertEquals("UNABLE", small.getState());
        large.performClick();
        assertTrue(submit.isEnabled());
        screen = AppDriver.screenText(product);
        // RL gives price 10 × 6.5 = 65, and its own freight 3 gives 19.5 instead of the page's 13.
        // Its stock is 5.
        assertTrue(screen, screen.contains("¥65\n") && screen.contains("¥19.5") && screen.contains("库存5件"));

        product.findViewById(R.id.numpicker_btn_plus).performClick();
        ((EditText) product.findViewById(R.id.order_pay_com_note)).setText("送礼");
        submit.performClick();
        // The badge counts cart lines, so it shows 1 even though the quantity is 2.
        AppDriver.waitFor(() -> "1".equals(((TextView) product.findViewById(R.id.product_icon_cart_gooodnum)).getText().toString()));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.product_submit_success), ShadowToast.getTextOfLatestToast());
        Intent broadcast = last(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
        // The cart-change broadcast is checked by this exact action string.
        assertEquals("com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast", broadcast.getAction());
        JsonObject item = cart(userId).get(0).getAsJsonObject().getAsJsonArray("GrabAttrs").get(0).getAsJsonObject();
        assertEquals("RL", item.get("SkuId").getAsString());
        assertEquals(2, item.get("Quantity").getAsInt());
        assertEquals("送礼", item.get("Note").getAsString());
        // The cart keeps the original USD price and freight, not the yuan figures shown.
        assertEquals(10.0, item.get("OriginalPrice").getAsDouble(), 0);
        assertEquals(3.0, item.get("ExpressFee").getAsDouble(), 0);

        // a new link that can't be read is entered by hand, not shown as the mug read before
        String plain = AppDriver.server().servePage("item/plain2", "<html><body><p>没有商品信息</p></body></html>");
        // A new intent carrying PRODUCT_URL makes the open screen load another link.
        product.onNewIntent(new Intent().putExtra("PRODUCT_URL", plain));
        EditText urlEdit = (EditText) product.findViewById(R.id.order_paste_edittxt);
        AppDriver.waitFor(() -> urlEdit.getVisibility() == View.VISIBLE && plain.equals(urlEdit.getText().toString()));
    }

    @Test
    public void aLinkWithAPercentSignThatEscapesNothingStillOpensTheProductScreen() {
        AppDriver.newUser();
        // The trailing "%" is followed by no hex digits. The link must still reach the URL field
        // unchanged.
        String url = AppDriver.server().servePage("item/mug3", MUG) + "?off=5%";
        ProductActivity product = AppDriver.next(AppDriver.launch(url), ProductActivity.class);
        EditText urlEdit = (EditText) product.findViewById(R.id.order_paste_edittxt);
        AppDriver.waitFor(() -> url.equals(urlEdit.getText().toString()));
    }

    @Test
    public void askingCustomerServiceOpensTheChatSignInWithTheProductCard() {
        AppDriver.newUser();
        ProductActivity product = AppDriver.next(AppDriver.launch(AppDriver.server().servePage("item/mug2", MUG)), ProductActivity.class);
        AppDriver.waitFor(() -> AppDriver.screenText(product).contains("Travel Mug"));

        // On this screen btn_buy opens the customer service sign-in, not a purchase.
        product.findViewById(R.id.btn_buy).performClick();
        Intent chat = shadowOf(product).getNextStartedActivity();
        assertEquals(com.lanlelio.android.sixcity.ui.service.LoginActivity.class.getName(), chat.getComponent().getClassName());
        TrackMessageEntity card = (TrackMessageEntity) chat.getSerializableExtra("product");
        assertEquals("Travel Mug", card.getTitle());
        assertEquals("¥65 - ¥78", card.getSubtitle());
        // Only the ending is checked, since the page gives the image as a relative path.
        assertTrue(card.getImageUrl(), card.getImageUrl().endsWith("/img/mug.png"));
    }

    @Test
    public void anUnreadablePageIsEnteredByHandAndEachMissingFieldIsRefused() {
        int userId = AppDriver.newUser().getId();
        String url = AppDriver.server().servePage("item/plain", "<html><body><p>没有商品信息</p></body></html>");
        ProductActivity product = AppDriver.next(AppDriver.launch(url), ProductActivity.class);
        EditText urlEdit = (EditText) product.findViewById(R.id.order_paste_edittxt);
        AppDriver.waitFor(() -> urlEdit.getVisibility() == View.VISIBLE && url.equals(urlEdit.getText().toString()));
        // Manual entry defaults to the country 美国, saved below as CountryId 1.
        assertTrue(AppDriver.screenText(product).contains("美国"));
        View submit = product.findViewById(R.id.btn_submit);

        // The price is checked first, so an empty form is refused for the price.
        submit.performClick();
        assertEquals(text(R.string.product_unit_price_invalid), ShadowToast.getTextOfLatestToast());
        ((EditText) product.findViewById(R.id.min_txt_unitprice)).setText(".");
        ((EditText) product.findViewById(R.id.min_txt_freight)).setText(".");
        // "." is not a number, so the price is still refused.
        submit.performClick();
        assertEquals(text(R.string.product_unit_price_invalid), ShadowToast.getTextOfLatestToast());
        ((EditText) product.findViewById(R.id.min_txt_unitprice)).setText("20");
        ((EditText) product.findViewById(R.id.min_txt_freight)).setText("4");
        // With valid price and freight, the missing SKU is refused next.
        submit.performClick();
        assertEquals(text(R.string.product_sku_required), ShadowToast.getTextOfLatestToast());
        ((EditText) product.findViewById(R.id.min_txt_sku)).setText("蓝色 M");
        // a price cleared after an earlier try is missing, not the earlier one
        ((EditText) product.findViewById(R.id.min_txt_unitprice)).setText("");
        submit.performClick();
        // The price is read again on every submit, so clearing it brings back the price error.
        assertEquals(text(R.string.product_unit_price_invalid), ShadowToast.getTextOfLatestToast());
        ((EditText) product.findViewById(R.id.min_txt_unitprice)).setText("20");
        urlEdit.setText("");
        submit.performClick();
        // The URL checks come after price and SKU: first an empty URL, then one that isn't a link.
        assertEquals(text(R.string.product_url_not_empty), ShadowToast.getTextOfLatestToast());
        urlEdit.setText("not a link");
        submit.performClick();
        assertEquals(text(R.string.product_url_not_valid), ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the cart.
        assertEquals(0, cart(userId).size());

        // with no stock read from a page, "−" stops at 1 and "+" counts up
        EditText quantity = (EditText) product.findViewById(R.id.numpicker_et_value);
        // Minus stops at 1, and with no stock read from a page, plus counts up freely.
        product.findViewById(R.id.numpicker_btn_minus).performClick();
        assertEquals("1", quantity.getText().toString());
        product.findViewById(R.id.numpicker_btn_plus).performClick();
        product.findViewById(R.id.numpicker_btn_plus).performClick();
        assertEquals("3", quantity.getText().toString());

        urlEdit.setText(url);
        // The first submit after the link is set again shows 正在 text. The test waits for it to
        // clear before the second submit, which adds the item.
        submit.performClick();
        AppDriver.waitFor(() -> !AppDriver.screenText(product).contains("正在"));
        submit.performClick();
        AppDriver.waitFor(() -> cart(userId).size() == 1);
        JsonObject item = cart(userId).get(0).getAsJsonObject().getAsJsonArray("GrabAttrs").get(0).getAsJsonObject();
        assertEquals(url, item.get("Url").getAsString());
        assertEquals("蓝色 M", item.get("Sku").getAsString());
        assertEquals(20.0, item.get("OriginalPrice").getAsDouble(), 0);
        assertEquals(4.0, item.get("ExpressFee").getAsDouble(), 0);
        assertEquals(1, item.get("CountryId").getAsInt());
        // The quantity of 3 set with the picker is what gets saved.
        assertEquals(3, item.get("Quantity").getAsInt());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static com.google.gson.JsonArray cart(int userId) {
        return AppDriver.serverCall("cart/list", "{\"UserId\":" + userId + "}").getAsJsonArray("List");
    }

    /**
     * Returns the newest intent; an empty list throws.
     */
    static Intent last(java.util.List<Intent> intents) {
        return intents.get(intents.size() - 1);
    }

    /**
     * Finds the SKU button whose text matches the name, inside skuLayout.
     */
    static SkuButton sku(ProductActivity product, String name) {
        return (SkuButton) AppDriver.find(product.findViewById(R.id.skuLayout), name);
    }
}
