/*
 * Lets a signed-in user put a product into the shopping cart, either from a crawled product link
 * or from details typed into a form. handleIntent reads the link, type and cart item from the
 * intent, and loadInitialData either crawls the link or loads the country list. onResult routes
 * each reply by its tag: a crawled product leads to a rate lookup for its site's host, and no
 * product leads to the full country list. Either path ends in renderProduct. product, currentRate,
 * rates, cartItem and actionType are shared by all of these steps. A null product means the manual
 * form; otherwise the crawled details are shown, and submitCart sends one or the other to
 * cart/modify.
 */
package com.lanlelio.android.sixcity.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AppInfo;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.ImageSets;
import com.lanlelio.android.sixcity.model.ProductModel;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.Sku;
import com.lanlelio.android.sixcity.model.SkuProperty;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;
import com.lanlelio.android.sixcity.widget.CustomHorizontlaNumPicker;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;
import com.lanlelio.android.sixcity.widget.sku.SkuView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.ResponseCallback;
import unnamed.RateWheelDialog;
import unnamed.OnRateSelectedListener;
import unnamed.ProductFocusChangeListener;
import unnamed.ProductEmptyResponseType;
import unnamed.ProductModelResponseType;
import unnamed.ProductAppInfoResponseType;
import unnamed.ProductRateResponseType;
import unnamed.ProductRateSingleResponseType;
import unnamed.ProductIntegerResponseType;
import unnamed.ScrollToTopRunnable;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;
import unnamed.ImageLoaderUtils;
import unnamed.AppNavigator;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.TextFormatter;
import unnamed.PickerCallback;
import unnamed.LoadingDialogHelper;
import unnamed.SkuSelectionListener;

/**
 * 商品补单页面：解析商品链接，或手动填写商品信息后加入购物车。
 */
public class ProductActivity extends BaseActivity implements ResponseCallback, OnRateSelectedListener,
        View.OnClickListener, PickerCallback, SkuSelectionListener {

    private DataManager dataManager;
    private AppInfo appInfo;
    private User user;

    /**
     * The country list with exchange rates. It is requested only while it is null or empty; after
     * that, loadCountries(true) just closes the loading dialog.
     */
    private List<Rate> rates;
    /**
     * Read by renderProduct, the buy button, submitCart and the price texts, so it must be set
     * before any of them runs. It is set by a country reply or by the picker.
     */
    private Rate currentRate;
    private RateWheelDialog countryPicker;
    private String productUrl;
    /**
     * Null selects the manual form and non-null the crawled view. This test appears in onClick,
     * loadCountries, renderProduct and onNumChanged.
     */
    private ProductModel product;
    private InputMethodManager inputMethodManager;
    /**
     * Parsed from the form by submitNewProduct and sent as OriginalPrice and ExpressFee for manual
     * entries. The buy button also shows unitPrice, which stays 0 until the first submit attempt.
     */
    private double unitPrice;
    private double expressFee;
    private String skuText;
    /**
     * Present when an existing cart entry is being edited. Its URL replaces the intent link, its
     * Id is sent instead of 0, and its values prefill the screen.
     */
    private GrabAttrs cartItem;
    /**
     * From the "TYPE" extra, 1 by default. Types 1 and 4 behave alike. Types 2 and 3 hide the cart
     * button and close the screen after a successful submit.
     */
    private int actionType;
    /**
     * 2dp converted to pixels. It is the unit for the cart badge padding.
     */
    private int densityPadding;
    /**
     * Set only together with selectedProperty, when the SKU view reports a complete selection.
     * Once set, submitCart takes price, freight, id and cover from it.
     */
    private Sku selectedSku;
    private SkuProperty selectedProperty;
    /**
     * Maps each SKU attribute key to the chosen property name. The values are joined into the
     * "Sku" field on submit.
     */
    private HashMap<String, String> selectedSkuProps = new HashMap<String, String>();
    /**
     * Reset to null for every intent and set only when the link carries an "&s_k=" part. It is
     * sent as RebateKey when it is not empty.
     */
    private String rebateKey;

    private TextView backButton;
    private TextView rateText;
    private TextView cartBadge;
    private EditText urlEdit;
    private RelativeLayout productLayout;
    private LinearLayout productInfoLayout, attrLayout;
    private ProductImageView productImage;
    private TextView titleText, priceText, totalPriceText, freightText, currencyView, countryNameView;
    private TextView quantityText;
    private CustomHorizontlaNumPicker quantityPicker;
    private EditText priceEdit, expressFeeEdit, skuEdit, noteEdit;
    private Button submitButton, cartButton, buyButton;

    private SkuView skuView;

    /**
     * These static accessors reach the private link state from outside. refreshProduct crawls
     * whatever productUrl holds at that moment, so a caller that wants a new link sets it with
     * setProductUrl first.
     */
    public static EditText getUrlEdit(ProductActivity context) {
        return context.urlEdit;
    }

    public static String setProductUrl(ProductActivity context, String url) {
        context.productUrl = url;
        return context.productUrl;
    }

    public static String getProductUrl(ProductActivity context) {
        return context.productUrl;
    }

    public static void refreshProduct(ProductActivity context) {
        context.fetchProduct();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. handleIntent sets actionType and productUrl before configureForType
        // and loadInitialData read them. The views are bound before configureForType touches the
        // buttons, and dataManager exists before any request is made.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        densityPadding = AppUtils.dp2px(this, 2.0f);
        appInfo = PrefsCache.getAppInfo();
        user = PrefsCache.getUser();
        handleIntent(getIntent());

        countryPicker = new RateWheelDialog(this, this);
        dataManager = new DataManager(this, this, getClassName());

        bindTopViews();
        configureForType();
        loadInitialData();
    }

    /**
     * 根据入口类型设置标题和提交按钮
     */
    private void configureForType() {
        // Both button setups use a 10dp unit. Types 1 and 4 pad only left and right by 20dp; type
        // 2 also adds 10dp at the top and bottom. Type 3 keeps the layout's default title and text
        // and only hides the cart. Any other value changes nothing here.
        final int padding = AppUtils.dp2px(this, 10.0f);
        switch (actionType) {
            case 1:
            case 4:
                setTitleRes(R.string.activity_title_buy);
                submitButton.setText(R.string.product_submit);
                submitButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.product_btn_confirm, 0, 0, 0);
                submitButton.setPadding(padding * 2, 0, padding * 2, 0);
                // The cart must be made visible first, because refreshCartCount sends its request
                // only while the cart button is visible.
                setCartMode(false);
                refreshCartCount();
                break;
            case 2:
                setTitleRes(R.string.activity_title_buy_good);
                submitButton.setText(R.string.add_to_cart);
                submitButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                submitButton.setPadding(padding * 2, padding, padding * 2, padding);
                setCartMode(true);
                break;
            case 3:
                setCartMode(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the badge from AppConfig.retryCount, which the cart/count reply stores.
        updateCartBadge();
    }

    /**
     * This re-reads the extras and reloads. Fields that handleIntent does not set, such as product
     * and rates, keep their earlier values until a reply replaces them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        configureForType();
        loadInitialData();
    }

    private void handleIntent(Intent intent) {
        // Each intent replaces the link, type and cart item, so stale values from an earlier
        // intent are not reused.
        productUrl = intent.getStringExtra("PRODUCT_URL");
        actionType = intent.getIntExtra("TYPE", 1);
        cartItem = (GrabAttrs) intent.getSerializableExtra("CART");
        rebateKey = null;
        if (!TextUtils.isEmpty(productUrl)) {
            // When decoding throws, the undecoded text is kept and processing goes on with it.
            try {
                productUrl = URLDecoder.decode(productUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            productUrl = AppUtils.extractUrl(productUrl);
            if (TextUtils.isEmpty(productUrl)) {
                // When no link can be extracted, handling stops here and rebateKey stays null.
                return;
            }
            Logger.debug("复制链接===", productUrl);
            final String SCHEME = "com.sixcity://";
            if (productUrl.contains(SCHEME)) {
                int index = productUrl.indexOf(SCHEME) + SCHEME.length();
                productUrl = productUrl.substring(index, productUrl.length());
                Logger.debug("跳转链接===", productUrl);
            }
            if (productUrl.contains("http://www.shop.example/Download/Index?target=")) {
                // Removes as many leading characters as the download-page prefix has, so the
                // target link that follows it is what gets crawled.
                productUrl = productUrl.substring("http://www.shop.example/Download/Index?target=".length(), productUrl.length());
                Logger.debug("返利链接====", productUrl);
            }
            // The rebate key is everything after the first "&s_k=", including any later
            // parameters. For example "a?id=5&s_k=abc" gives URL "a?id=5" and key "abc". rebateKey
            // is cleared for each intent and set only when the marker is found.
            if (productUrl.contains("&s_k=")) {
                int index = productUrl.indexOf("&s_k=");
                rebateKey = productUrl.substring(index+"&s_k=".length(), productUrl.length());
                Logger.debug("返利抓取链接=====", productUrl);
                Logger.debug("返利链接key=====", rebateKey);
                productUrl = productUrl.substring(0, index);
            }
        }
    }

    private void bindTopViews() {
        backButton = (TextView) findViewById(R.id.title_button_back);
        quantityText = (TextView) findViewById(R.id.num_choose_txt_num);
        quantityPicker = (CustomHorizontlaNumPicker) findViewById(R.id.good_num);
        noteEdit = (EditText) findViewById(R.id.order_pay_com_note);
        submitButton = (Button) findViewById(R.id.btn_submit);
        cartButton = (Button) findViewById(R.id.btn_cart);
        buyButton = (Button) findViewById(R.id.btn_buy);
        rateText = (TextView) findViewById(R.id.bottom_currencyrate_tv);
        cartBadge = (TextView) findViewById(R.id.product_icon_cart_gooodnum);

        // bindFormViews writes to quantityText and quantityPicker, so both must be found before it
        // runs.
        bindFormViews();
        bindProductViews();

        // Only the back button works at first. The other listeners are attached by bindListeners
        // after a country reply succeeds, so the picker and submit cannot act before currentRate
        // exists.
        backButton.setOnClickListener(this);
    }

    private void setCartMode(boolean cartMode) {
        // Passing true hides both the cart button and its badge. refreshCartCount and
        // updateCartBadge then do nothing, since both check the button's visibility.
        cartButton.setVisibility(cartMode ? View.GONE : View.VISIBLE);
        cartBadge.setVisibility(cartMode ? View.GONE : View.VISIBLE);
    }

    private void bindProductViews() {
        productLayout = (RelativeLayout) findViewById(R.id.lo_good_item);
        productImage = (ProductImageView) findViewById(R.id.img_good_icon);
        titleText = (TextView) findViewById(R.id.txt_good_name);

        priceText = (TextView) findViewById(R.id.good_price_ie);
        productInfoLayout = (LinearLayout) findViewById(R.id.lo_good_attr);
        totalPriceText = (TextView) findViewById(R.id.product_price);
        freightText = (TextView) findViewById(R.id.freight_txt);
        skuView = (SkuView) findViewById(R.id.skuLayout);
    }

    private void bindFormViews() {
        urlEdit = (EditText) findViewById(R.id.order_paste_edittxt);
        attrLayout = (LinearLayout) findViewById(R.id.lo_buy_info);
        countryNameView = (TextView) findViewById(R.id.country_name);
        currencyView = (TextView) findViewById(R.id.txt_currency);
        priceEdit = (EditText) findViewById(R.id.min_txt_unitprice);
        expressFeeEdit = (EditText) findViewById(R.id.min_txt_freight);
        skuEdit = (EditText) findViewById(R.id.min_txt_sku);
        // Starts the quantity at 1 until a rendered product or cart item sets it.
        quantityText.setText(getString(R.string.product_quantity_desc, 1));
        quantityPicker.setmValue(1);
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        currencyView.setOnClickListener(this);
        countryNameView.setOnClickListener(this);
        quantityPicker.setOnNumberChangedListener(this);
        // Runs after each successful country reply. Setting a listener again replaces the old one,
        // and submit stays disabled until renderProduct or a SKU choice enables it.
        urlEdit.setOnFocusChangeListener(new ProductFocusChangeListener(this));
        setSubmitEnabled(false);
    }

    private void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        // A disabled submit button is drawn at 30% opacity.
        submitButton.setAlpha(enabled ? 1.0f : 0.3f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1201 reloads user from PrefsCache and refreshes the
        // cart count.
        if (requestCode == 1201 && resultCode == RESULT_OK) {
            user = PrefsCache.getUser();
            refreshCartCount();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_button_back:
                finish();
                break;

            case R.id.btn_buy:
                String bottomText;
                // With no product, the message shows the currency code and unitPrice, and the URL
                // field serves as both link and title. With a crawled product it shows the
                // displayed total, the product title and picture, and productUrl.
                if (product == null) {
                    bottomText = currentRate.getCurrencyCode() + " " +
                            TextFormatter.formatMoney(unitPrice);
                } else {
                    bottomText = totalPriceText.getText().toString();
                }

                final boolean NotFromOrderDetails = product == null;
                final String Url = NotFromOrderDetails ? urlEdit.getText().toString() : productUrl;
                final String title = NotFromOrderDetails ? Url : product.getTitle();
                final String image = product == null ? null : product.getPicture();
                final TrackMessageEntity entity = new TrackMessageEntity(getString(R.string.product_message), bottomText, title, Url, image);
                AppNavigator.startLoginWithProduct(this, entity);
                break;
            case R.id.btn_cart:
                AppUtils.startShoppingCart(this);
                break;
            case R.id.country_name:
            case R.id.txt_currency:
                countryPicker.show(rates, currentRate);
                break;
            case R.id.btn_submit:
                // Submitting needs a signed-in user. When redirectToLoginIfNeeded reports true,
                // nothing else happens.
                if (redirectToLoginIfNeeded()) {
                    return;
                }
                String newUrl = urlEdit.getText().toString();
                if (!TextUtils.isEmpty(newUrl)) {
                    // An empty productUrl, or text different from the parsed link, starts a new
                    // crawl and nothing is submitted. Pressing submit again with the same text
                    // then submits.
                    if (TextUtils.isEmpty(productUrl) || !productUrl.equals(newUrl)) {
                        //输入的链接和已解析链接不相等，重新解析
                        productUrl = newUrl;
                        fetchProduct();
                        break;
                    }
                } else {
                    // newUrl is always empty here, so only productUrl decides. An empty field with
                    // an earlier link still goes on to submit.
                    if (TextUtils.isEmpty(newUrl) && TextUtils.isEmpty(productUrl)) {
                        AppUtils.showToastResource(R.string.product_url_not_empty);
                        break;
                    }
                }
                if (product == null) {
                    submitNewProduct();
                } else {
                    submitCart();
                }
                break;

        }
    }

    private void submitNewProduct() {
        // The URL field is the source even if productUrl held another link, so an emptied field
        // fails the first check below.
        productUrl = urlEdit.getText().toString();
        final String fee = priceEdit.getText().toString();
        final String expressFee = expressFeeEdit.getText().toString();
        // Both start at 0 on each try, so an empty price field is rejected below. The express fee
        // is optional: empty or unreadable, it is 0.
        unitPrice = 0;
        this.expressFee = 0;
        if (!TextUtils.isEmpty(fee)) {
            try {
                // Text that is not a number, such as "abc", leaves unitPrice at 0, and the price
                // check below then rejects it.
                unitPrice = TextFormatter.round2(Double.parseDouble(fee));
            } catch (NumberFormatException e) {
                unitPrice = 0;
            }
        }

        if (!TextUtils.isEmpty(expressFee)) {
            try {
                this.expressFee = TextFormatter.round2(Double.parseDouble(expressFee));
            } catch (NumberFormatException e) {
                this.expressFee = 0;
            }
        }

        skuText = skuEdit.getText().toString();
        // The checks run in order and the first one that fails shows its toast and stops: link
        // present, link valid, price above 0, SKU text present.
        if (TextUtils.isEmpty(productUrl)) {
            AppUtils.showToastResource(R.string.product_url_not_empty);
        } else if (!AppUtils.isUrl(productUrl)) {
            AppUtils.showToastResource(R.string.product_url_not_valid);
        } else if (unitPrice <= 0) {
            AppUtils.showToastResource(R.string.product_unit_price_invalid);
        } else if (TextUtils.isEmpty(skuText)) {
            AppUtils.showToastResource(R.string.product_sku_required);
        } else {
            submitCart();
        }
    }

    /**
     * Nothing is sent and no message is shown when user is null. user is read in onCreate and
     * again after a login from this screen.
     */
    private void submitCart() {
        //未登录时不提交
        if (user != null) {
            LoadingDialogHelper.showLoading(this, false);
            // The request body has UserId, a nested GrabAttr map and, optionally, RebateKey. Id 0
            // means a new cart entry, and the dimension fields are always 0.
            final Map<String, Object> params = new HashMap<String, Object>();
            final Map<String, Object> attrParams = new HashMap<String, Object>();
            params.put("UserId", user.getId());
            attrParams.put("Id", cartItem == null ? 0 : cartItem.getId());
            attrParams.put("Quantity", quantityPicker.getPickedNum());
            attrParams.put("Length", 0);
            attrParams.put("Width", 0);
            attrParams.put("Height", 0);
            attrParams.put("Note", noteEdit.getText().toString());
            if (product != null) {
                attrParams.put("WebSiteId", 0);
                // Crawled products take their country from currentRate, their name and site from
                // the crawl, and their price from getListPrice.
                attrParams.put("CountryId", currentRate.getId());
                attrParams.put("SiteName", product.getSite().getName());
                attrParams.put("UnitPrice", product.getListPrice());
                attrParams.put("Weight", product.getWeight());
                attrParams.put("Url", product.getUrl());

                if (product.getShop() != null) {
                    attrParams.put("StoreUrl", product.getShop().getUrl());
                    attrParams.put("StoreLogo", product.getShop().getLogo());
                    attrParams.put("StoreName", product.getShop().getName());
                } else {
                    attrParams.put("StoreName", product.getTitle());
                }

                if (selectedSku != null) {
                    attrParams.put("ExpressFee", selectedSku.getFreight());
                    attrParams.put("OriginalPrice", selectedSku.getPrice());
                    attrParams.put("Name", product.getTitle());
                    attrParams.put("SkuId", selectedSku.getSkuId());
                    attrParams.put("Sku", CollectionUtils.joinValues(selectedSkuProps));
                    // When the chosen property has no picture, the cover falls back to the product
                    // picture.
                    final String cover = selectedProperty.getPicture();
                    attrParams.put("Cover", TextUtils.isEmpty(cover) ? product.getPicture() : cover);
                } else {
                    attrParams.put("ExpressFee", product.getFreight());
                    attrParams.put("OriginalPrice", product.getPrice());
                    attrParams.put("Name", product.getTitle());
                    // Without a chosen SKU, SkuId and Sku are sent as a single space.
                    attrParams.put("SkuId", " ");
                    attrParams.put("Sku", " ");
                    attrParams.put("Cover", product.getPicture());
                }

                StringBuilder imageSetsString = new StringBuilder();
                if (product.getImageSets() != null) {
                    for (ImageSets imageSets : product.getImageSets()) {
                        // Each image set adds "large,thumb,". Two sets give "L1,T1,L2,T2," with a
                        // comma at the end.
                        imageSetsString.append(imageSets.getLargeImage()).append(",").append(imageSets.getThumbnailImage()).append(",");
                    }
                    attrParams.put("Pictures", imageSetsString.toString());
                } else {
                    attrParams.put("Pictures", product.getPicture());
                }

            } else {
                String urlString = urlEdit.getText().toString();
                if (urlString.contains("http://") || urlString.contains("https://")) {
                    attrParams.put("Url", urlString);
                    attrParams.put("StoreUrl", urlString);
                } else {
                    attrParams.put("Url", "http://" + urlString);
                    attrParams.put("StoreUrl", "http://" + urlString);
                }

                attrParams.put("SiteName", " ");
                attrParams.put("StoreLogo", "");
                attrParams.put("StoreName", "");
                attrParams.put("WebSiteId", 0);
                attrParams.put("CountryId", currentRate.getId());
                attrParams.put("ExpressFee", expressFee);
                attrParams.put("OriginalPrice", unitPrice);
                attrParams.put("Weight", 0);
                attrParams.put("Sku", skuText);
                attrParams.put("Cover", "");
                attrParams.put("Pictures", "");
                attrParams.put("AttributeDescription", "");
            }
            //不管哪个来源都需要
            attrParams.put("OriginalCurrencyCode", currentRate.getCurrencyCode());
            attrParams.put("OriginalCurrencySign", currentRate.getCurrencySign());
            params.put("GrabAttr", attrParams);
            if (!TextUtils.isEmpty(rebateKey)) {
                params.put("RebateKey", rebateKey);
            }
            // The "cart/modify" branch of onResult closes the loading dialog opened above and
            // handles the outcome by actionType.
            dataManager.request("cart/modify", params,
                    new ProductEmptyResponseType(this).getType());
        }
    }

    private void loadInitialData() {
        if (cartItem != null) {
            // When editing a cart entry, its stored URL overrides any link from the intent.
            productUrl = cartItem.getUrl();
        }
        if (!TextUtils.isEmpty(productUrl)) {
            fetchProduct();
        } else {
            // fetchProduct opens its own loading dialog, so one is opened here only on the path
            // that goes straight to the country list.
            LoadingDialogHelper.showLoading(this, false);
            loadCountries(true);
        }
    }

    private void fetchProduct() {
        // An empty or invalid link falls back to the full country list, so the manual form can
        // still be shown. Only a valid URL is crawled.
        if (TextUtils.isEmpty(productUrl)) {
            AppUtils.showToastResource(R.string.product_url_not_empty);
            loadCountries(true);
        } else if (AppUtils.isUrl(productUrl)) {
            Logger.debug("Request Product URL====", productUrl);
            LoadingDialogHelper.showLoading(this, false);
            // The encoded link is put into the path, while the fixed tag lets onResult recognize
            // the reply whatever the link was.
            dataManager.requestWithTag("api/Crawl/?url=" + AppUtils.urlEncode(productUrl),
                    new ProductModelResponseType(this).getType(), "api/Crawl/?url=");
        } else if (!TextUtils.isEmpty(productUrl)) {
            loadCountries(true);
            AppUtils.showToastResource(R.string.product_url_not_valid);
        }
    }

    private void loadCountries(boolean countriesList) {
        // The country requests need the app currency code. Without it, app/info is fetched, cached
        // for one day, and its reply calls loadCountries(product == null) again.
        if (TextUtils.isEmpty(appInfo.getCurrencyCode())) {
            dataManager.requestCached("app/info", null,
                    new ProductAppInfoResponseType(this).getType(),
                    "app/info", DateUtils.DAY_IN_MILLIS);
        } else {
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("CurrencyCode", appInfo.getCurrencyCode());
            // true asks for the full country list; false asks for the one country that matches the
            // crawled product's site host, so product must be non-null.
            if (countriesList) {
                if (CollectionUtils.isListEmpty(rates)) {
                    dataManager.request("catelog/countries", params,
                            new ProductRateResponseType(this).getType());
                } else {
                    LoadingDialogHelper.dismissLoading();
                }
            } else {
                //根据商品站点获取汇率
                params.put("Host", TextFormatter.extractDomain(product.getSite().getUrl()));
                dataManager.request("catelog/country", params,
                        new ProductRateSingleResponseType(this).getType());
            }
        }
    }

    private void refreshCartCount() {
        // Requests the count only for a signed-in user while the cart button is visible. Types 2
        // and 3 hide it, so they never send this request.
        if (user != null && cartButton.getVisibility() == View.VISIBLE) {
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put("UserId", user.getId());
            dataManager.request("cart/count", params,
                    new ProductIntegerResponseType(this).getType());
        }
    }

    @Override
    public void onRateSelected(Rate rate) {
        // Changes the country and currency labels and the rate line. The new rate's id, code and
        // sign are used by the next submit.
        currentRate = rate;
        countryNameView.setText(currentRate.getName());
        currencyView.setText(currentRate.getName());
        rateText.setText(getString(R.string.product_real_time_rate,
                currentRate.getName(),
                TextFormatter.toPlainString2(currentRate.getRate()))
        );
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(ResponseBase responseBase, String tag) {
        // The crawl tag is the fixed string passed to requestWithTag, not the full encoded URL.
        if ("api/Crawl/?url=".equals(tag)) {
            // A failed crawl leaves no product, so one read for an earlier link is not kept.
            product = null;
            if (responseBase.isGetSuccess()) {
                product = (ProductModel) responseBase.getBody();
                // A product with a price of 0 or less is treated as a failed crawl, so the manual
                // form is shown instead.
                if (product != null && product.getPrice() <= 0) {
                    product = null;
                }
            }

            if (product == null) {
                loadCountries(true);
            } else {
                loadCountries(false);
            }
        }
        else if ("catelog/country".equals(tag)) {
            LoadingDialogHelper.dismissLoading();

            if (responseBase.isSuccess()) {
                // Success makes the screen interactive, stores the single rate, hides the keyboard
                // opened for the URL field and draws the crawled product.
                bindListeners();
                currentRate = (Rate) responseBase.getData();
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(urlEdit.getWindowToken(), 0);
                renderProduct();
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        }
        else if ("cart/modify".equals(tag)) {
            LoadingDialogHelper.dismissLoading();
            if (responseBase.isSuccess()) {
                // Types 1 and 4 stay on the screen and refresh the badge, while types 2 and 3
                // return RESULT_OK and close. The cart-change broadcast is sent after any success.
                switch (actionType) {
                    case 1:
                    case 4:
                        AppUtils.showToastResource(R.string.product_submit_success);
                        refreshCartCount();
                        break;
                    case 2:
                        AppUtils.showToastResource(R.string.product_cart_success);
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 3:
                        AppUtils.showToastResource(R.string.product_submit_success);
                        setResult(RESULT_OK);
                        finish();
                        break;
                }
                sendBroadcast(new Intent("com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast"));
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        }
        else if ("catelog/countries".equals(tag)) {
            LoadingDialogHelper.dismissLoading();

            if (responseBase.isSuccess()) {
                // When the list comes back empty, listeners are still attached but nothing is
                // rendered.
                bindListeners();
                rates = responseBase.getList();
                if (!CollectionUtils.isListEmpty(rates)) {
                    //这里的选择考虑了购物车编辑商品的时候
                    if (cartItem != null) {
                        // The cart item's country is picked. If none matches, currentRate keeps
                        // its prior value, or the first country when it has none. If the list is
                        // empty, nothing is rendered.
                        for (Rate rate : rates) {
                            // The loop does not stop at the first match, so the last matching
                            // country wins.
                            if (rate.getId() == cartItem.getCountryId()) {
                                currentRate = rate;
                            }
                        }
                        if (currentRate == null) {
                            currentRate = rates.get(0);
                        }
                    } else {
                        currentRate = rates.get(0);
                    }
                    renderProduct();
                }
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        }
        else if ("cart/count".equals(tag)) {
            if (responseBase.isSuccess()) {
                // The cart count is stored in the shared AppConfig.retryCount and the badge is
                // redrawn from it.
                AppConfig.retryCount = (Integer) responseBase.getData();
                updateCartBadge();
            }
        }
        else if ("app/info".equals(tag)) {
            if (responseBase.isSuccess()) {
                AppInfo info = (AppInfo) responseBase.getData();
                if (info != null) {
                    // The new info is cached so later loads find the currency code. The retry
                    // chooses the list or single country according to whether a product was
                    // crawled.
                    appInfo = info;
                    PrefsCache.saveAppInfo(appInfo);
                    loadCountries(product == null);
                } else {
                    LoadingDialogHelper.dismissLoading();
                    AppUtils.showToastText(responseBase.getMessage());
                }
            } else {
                LoadingDialogHelper.dismissLoading();
                AppUtils.showToastText(responseBase.getMessage());
            }
        }
    }

    private void updateCartBadge() {
        // The badge is drawn only when the cart button is visible. With densityPadding at 6px: 0
        // hides it, 5 gets 21px left and right, 42 gets 12px, and 150 shows the max_good_cnt text.
        if (cartButton.getVisibility() == View.VISIBLE) {
            cartBadge.setText(String.valueOf(AppConfig.retryCount));
            cartBadge.setVisibility(View.VISIBLE);
            if (AppConfig.retryCount <= 0) {
                cartBadge.setVisibility(View.GONE);
            } else if (AppConfig.retryCount < 10) {                                         //单位数
                cartBadge.setPadding((int) (densityPadding * 3.5), densityPadding, (int) (densityPadding * 3.5), densityPadding);
            } else if (AppConfig.retryCount >= 10 && AppConfig.retryCount <= 99) {    // 两位数
                cartBadge.setPadding(densityPadding * 2, densityPadding, densityPadding * 2, densityPadding);
            } else if (AppConfig.retryCount > 99) {
                cartBadge.setText(R.string.max_good_cnt);
                cartBadge.setPadding(densityPadding * 2, densityPadding, densityPadding * 2, densityPadding);
            }
        }
    }

    private void renderProduct() {
        // Runs after currentRate is set, because both the rate line and the prices depend on it.
        findViewById(R.id.bot_currencyrate_rl).setVisibility(View.VISIBLE);
        rateText.setText(getString(R.string.product_real_time_rate,
                currentRate.getName(),
                TextFormatter.toPlainString2(currentRate.getRate()))
        );
        if (product == null) {
            setSubmitEnabled(true);
            urlEdit.setVisibility(View.VISIBLE);
            attrLayout.setVisibility(View.VISIBLE);
            productInfoLayout.setVisibility(View.GONE);
            productLayout.setVisibility(View.GONE);
            urlEdit.setText(productUrl);
            quantityText.setText(getString(R.string.product_quantity_desc, 1));
            quantityPicker.setmValue(1);
            countryNameView.setText(currentRate.getName());
            currencyView.setText(currentRate.getName());
            // An edited cart entry refills the form. Its quantity is used only when above 0;
            // otherwise the 1 set above stays.
            if (cartItem != null) {
                if(cartItem.getQuantity() > 0){
                    final int quantity = cartItem.getQuantity();
                    quantityText.setText(getString(R.string.product_quantity_desc, quantity));
                    quantityPicker.setmValue(quantity);
                }
                priceEdit.setText(TextFormatter.formatMoney(cartItem.getOriginalPrice()));
                expressFeeEdit.setText(TextFormatter.formatMoney(cartItem.getExpressFee()));
                noteEdit.setText(cartItem.getNote());
                skuEdit.setText(cartItem.getSku());
            }
        } else {
            urlEdit.setVisibility(View.GONE);
            attrLayout.setVisibility(View.GONE);
            productInfoLayout.setVisibility(View.VISIBLE);
            productLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(productImage.getImg(),
                    product.getPicture(),
                    R.drawable.img_default_product,
                    this);
            titleText.setText(product.getTitle());
            //根据商品来确定最大限购数量
            quantityPicker.setMaxNumber(product.getQuantity());
            //这里判断是否由购物车修改而来
            final int quantity;
            if (cartItem == null) {
                quantity = 1;
            } else {
                quantity = cartItem.getQuantity();
            }
            quantityText.setText(getString(R.string.product_limit_quantity, quantity, product.getQuantity()));
            // Freight is converted with the current rate. Freight 10 at rate 6.5 gives
            // formatMoney(65.0).
            freightText.setText(getString(R.string.add_unit_free, TextFormatter.formatMoney(product.getFreight() * currentRate.getRate())));
            updatePriceText();
            // With SKUs, submit stays disabled until a complete selection is made, unless a cart
            // entry is being edited. Without SKUs it is enabled at once.
            if (!CollectionUtils.isListEmpty(product.getSkus())) {
                skuView.setData(product, cartItem == null ? null : cartItem.getSkuId());
                skuView.setOnSkuSelectListener(this);
            } else {
                setSubmitEnabled(true);
            }
            if (cartItem != null) {
                // For an edited entry, the total shows its stored price converted at the current
                // rate, and the quantity picker is reset to its quantity.
                totalPriceText.setText(getString(R.string.add_unit_free, TextFormatter.formatMoney(cartItem.getOriginalPrice() * currentRate.getRate())));
                setSubmitEnabled(true);
                noteEdit.setText(cartItem.getNote());
                quantityPicker.setmValue(quantity);
            }
        }
        ScrollView scrollView = (ScrollView) findViewById(R.id.product_root);
        // Posted so the scroll happens after the new visibility changes have been laid out.
        scrollView.post(new ScrollToTopRunnable(this, scrollView));
    }

    @Override
    public void onSkuSelected(String key, Sku sku, SkuProperty skuProperty) {
        // Any property choice updates the attribute map and, if it has a picture, the product
        // image, even before the selection is complete.
        if (skuProperty != null) {
            selectedSkuProps.put(key, skuProperty.getPropertieName());
            final String property = skuProperty.getPicture();
            if (!TextUtils.isEmpty(property)) {
                ImageLoaderUtils.loadImage(productImage.getImg(),
                        property,
                        R.drawable.img_default_product,
                        this);
            }
        }
        // A non-null sku means a complete combination, so its own price and freight are shown. A
        // price of 20 at rate 0.5 gives a total of formatMoney(10.0).
        if (sku != null) {
            priceText.setText(currentRate.getCurrencyCode() + " " + sku.getPrice());
            totalPriceText.setText(getString(R.string.add_unit_free, TextFormatter.formatMoney(sku.getPrice() * currentRate.getRate())));
            freightText.setText(getString(R.string.add_unit_free, TextFormatter.formatMoney(sku.getFreight() * currentRate.getRate())));
            quantityText.setText(getString(R.string.product_limit_quantity, quantityPicker.getPickedNum(), sku.getQuantity()));
            selectedSku = sku;
            selectedProperty = skuProperty;
            setSubmitEnabled(true);
        } else {
            // An incomplete selection goes back to the product's price range and stock and
            // disables submit. selectedSku keeps its earlier value.
            quantityText.setText(getString(R.string.product_limit_quantity, quantityPicker.getPickedNum(), product.getQuantity()));
            updatePriceText();
            setSubmitEnabled(false);
        }
    }

    private void updatePriceText() {
        // A range is shown only when both the lowest and highest prices are above 0 and they
        // differ. Equal values show one price, and otherwise getPrice is shown.
        if (product.getLowestPrice() > 0 && product.getHighestPrice() > 0) {
            if (product.getLowestPrice() != product.getHighestPrice()) {
                priceText.setText(currentRate.getCurrencyCode() + " " + product.getLowestPrice() + "--"
                        + currentRate.getCurrencyCode() + " " + product.getHighestPrice());
                totalPriceText.setText(getString(R.string.product_price_range,
                        TextFormatter.formatMoney(product.getLowestPrice() * currentRate.getRate()),
                        TextFormatter.formatMoney(product.getHighestPrice() * currentRate.getRate())));
            } else {
                priceText.setText(currentRate.getCurrencyCode() + " " + product.getLowestPrice());
                totalPriceText.setText(getString(R.string.add_unit_free,
                        TextFormatter.formatMoney(product.getLowestPrice() * currentRate.getRate())));
            }
        } else {
            priceText.setText(currentRate.getCurrencyCode() + "  " + product.getPrice());
            totalPriceText.setText(getString(R.string.add_unit_free,
                    TextFormatter.formatMoney(product.getPrice() * currentRate.getRate())));
        }
    }

    @Override
    public void onInputChanged() {
    }

    @Override
    public void onNumChanged(int newNum) {
        if (product == null) {
            quantityText.setText(getString(R.string.product_quantity_desc, newNum));
        } else {
            quantityText.setText(getString(R.string.product_limit_quantity, newNum, product.getQuantity()));
        }
    }
}
