/*
 * Lets the user create a shipping address or edit one passed in as "ADDRESS_MODEL", including a
 * front and a back ID-card photo. The region catalog loads first, and only a successful load makes
 * the city field open the picker. The picker's indices then become the province, city and area
 * names in the request. Each card photo is chosen from camera or gallery, then sent to
 * CardPhotoActivity, and its result is uploaded on a background thread. The static accessors at
 * the end let the upload task and capture listeners reach the private views and paths. Saving runs
 * validateForm, which captures the field text, and then submitAddress, which posts to
 * "user/address/modify" and closes the screen with RESULT_OK on success.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.address;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.City;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.widget.ActionSheetDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddressAddHandler;
import unnamed.AddressAddResponseTypeToken;
import unnamed.AppUtils;
import unnamed.CameraCaptureListener2;
import unnamed.CardPhotoUploadTask;
import unnamed.CityPickListener;
import unnamed.CityPickerDialog;
import unnamed.CityResponseTypeToken;
import unnamed.CollectionUtils;
import unnamed.GalleryCaptureListener;
import unnamed.IdCardUtils;
import unnamed.ImageLoaderUtils;
import unnamed.LoadingDialogHelper;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;

/**
 * Add / edit shipping address screen, including the ID-card photos.
 */
public class AddressAddActivity extends BaseActivity implements ResponseCallback, CityPickListener, View.OnClickListener {

    private TextView saveView;
    private EditText recipientNameInput;
    private EditText phoneInput;
    private EditText idCardInput;
    private ImageView positiveImage;
    private ImageView oppositeImage;
    private ImageView positiveDeleteButton;
    private ImageView oppositeDeleteButton;
    private CheckBox defaultCheck;
    private DataManager dataManager;
    private EditText cityInput;
    private EditText streetInput;
    private EditText postalCodeInput;
    private String idCardPositivePath;
    private String idCardOppositePath;
    private TextView positiveLabel;
    private TextView oppositeLabel;
    /**
     * Address being edited, or null when adding a new one; it picks the title, the pre-filled
     * form, the "Id" sent on save and the success message.
     */
    private AddressInfo address;
    private User user;
    /**
     * True when the caller has no addresses yet; the default checkbox is then forced on and
     * locked.
     */
    private boolean addressFirst;
    private CityPickerDialog cityPicker;
    /**
     * recipientName through postalCode hold the form text as captured by validateForm, and
     * submitAddress reads them, so validation must run first.
     */
    private String recipientName;
    private String phoneNumber;
    private String idCard;
    private String cityText;
    private String streetAddress;
    private String postalCode;
    /**
     * Records which card side the user tapped, because the later activity results do not say which
     * side they belong to.
     */
    private boolean pickingPositiveCard;
    /**
     * Positions in the cities tree (province, then its children, then theirs); they start at 0 and
     * are set by restoreCitySelection or the picker.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;
    /**
     * Region tree from "catelog/position"; it stays null until that request succeeds.
     */
    private List<City> cities;
    /**
     * Image Uri handed to CardPhotoActivity; it keeps its earlier value when a capture result
     * carries no data Uri.
     */
    private Uri cardPhotoUri;
    public Handler handler = new AddressAddHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
        this.dataManager = new DataManager(this, this, getClassName());
        // Both extras are read before bindViews, because bindViews uses addressFirst and fills the
        // form when address is non-null.
        this.addressFirst = getIntent().getBooleanExtra("ADDRESS_FIRST", false);
        TextView titleView = findViewById(R.id.base_activity_title_text);
        address = (AddressInfo)getIntent().getSerializableExtra("ADDRESS_MODEL");
        if (address == null) {
            titleView.setText(R.string.address_add_title);
        } else {
            titleView.setText(R.string.address_modify_title);
        }

        this.user = PrefsCache.getUser();
        bindViews();
        // Starts the catalog request; the city field gets its click listener only once this
        // request succeeds in onResult.
        loadCityCatalog();
        cityPicker = new CityPickerDialog(this, this);
    }

    /**
     * Shows a loading dialog and requests the region catalog through the cached path, using the
     * URL itself as the cache key; onResult dismisses the dialog.
     */
    private void loadCityCatalog() {
        LoadingDialogHelper.showLoading(this, false);
        dataManager.requestCached("catelog/position", null,
                new CityResponseTypeToken(this).getType(),
                "catelog/position", 604800000L);
    }

    private void bindViews() {
        this.subtitleView = findViewById(R.id.base_activity_back_text);
        this.saveView = findViewById(R.id.base_activity_action_text);
        saveView.setText(R.string.address_manage_save);
        this.recipientNameInput = findViewById(R.id.address_edit_recipient_et);
        this.phoneInput = findViewById(R.id.address_edit_phone_et);
        this.idCardInput = findViewById(R.id.address_edit_idcard_et);
        this.cityInput = findViewById(R.id.address_edit_city_text);
        this.streetInput = findViewById(R.id.address_edit_street_et);
        this.postalCodeInput = findViewById(R.id.address_edit_postcode_et);
        this.positiveImage = findViewById(R.id.address_add_positive_img);
        this.oppositeImage = findViewById(R.id.address_add_opposite_img);
        this.positiveDeleteButton = findViewById(R.id.address_add_positive_del_img);
        this.oppositeDeleteButton = findViewById(R.id.address_add_opposite_del_img);
        this.defaultCheck = findViewById(R.id.address_edit_default_check);
        this.positiveLabel = findViewById(R.id.address_add_positive_name_text);
        this.oppositeLabel = findViewById(R.id.address_add_opposite_name_text);
        // A first address must become the default, so the box is checked and the user cannot
        // uncheck it.
        if (addressFirst) {
            this.defaultCheck.setChecked(addressFirst);
            this.defaultCheck.setClickable(false);
        }

        int screenWidth = AppUtils.getScreenWidth();
        RelativeLayout.LayoutParams positiveParams = (RelativeLayout.LayoutParams) positiveImage.getLayoutParams();
        RelativeLayout.LayoutParams oppositeParams = (RelativeLayout.LayoutParams) oppositeImage.getLayoutParams();
        // Each card image is 0.63 times half of the width that remains after 105 dp; for example,
        // 1080 px with 105 dp at 315 px gives (1080 − 315) / 2 × 0.63, which is about 240 px.
        positiveParams.height = oppositeParams.height = (int) ((screenWidth - AppUtils.dp2px(this, 105)) / 2 * 0.63);
        // both images are given the positive image's layout params
        positiveImage.setLayoutParams(positiveParams);
        oppositeImage.setLayoutParams(positiveParams);
        if (address != null) {
            fillForm();
        }

        bindClickListeners();
    }

    /**
     * Pre-fills the form from the edited address and copies its card image paths into the path
     * fields, so validation passes without uploading the photos again.
     */
    private void fillForm() {
        oppositeDeleteButton.setVisibility(View.VISIBLE);
        positiveDeleteButton.setVisibility(View.VISIBLE);
        recipientNameInput.setText(address.getRecipientName());
        phoneInput.setText(address.getPhoneNumber());
        idCardInput.setText(address.getIdCard());
        cityInput.setText(address.getCitys());
        streetInput.setText(address.getStreetAddress1());
        postalCodeInput.setText(address.getPostalcode());
        ImageLoaderUtils.loadImage(positiveImage,  address.getIdCardPositive(), 0, this);
        styleUploadedCard(positiveImage, positiveLabel);
        ImageLoaderUtils.loadImage(oppositeImage,  address.getIdCardOpposite(), 0, this);
        styleUploadedCard(oppositeImage, oppositeLabel);
        positiveDeleteButton.setVisibility(View.VISIBLE);
        oppositeDeleteButton.setVisibility(View.VISIBLE);
        boolean isDefault = address.isDefault();
        defaultCheck.setChecked(isDefault);
        defaultCheck.setClickable(!isDefault);
        idCardPositivePath = address.getIdCardPositive();
        idCardOppositePath = address.getIdCardOpposite();
    }

    private void styleUploadedCard(ImageView imageView, TextView label) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(0);
        label.setBackgroundColor(Color.parseColor("#f6f6f6"));
        label.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Linear search by exact name; it returns 0 when nothing matches, so an unknown name falls
     * back to the first entry rather than failing.
     */
    private int indexOfCity(List<City> cities, String name) {
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            if (city.getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The city field is left out here on purpose; onResult attaches it after the catalog arrives,
     * so the picker never opens with null cities.
     */
    private void bindClickListeners() {
        this.subtitleView.setOnClickListener(this);
        this.saveView.setOnClickListener(this);
        this.positiveImage.setOnClickListener(this);
        this.oppositeImage.setOnClickListener(this);
        this.positiveDeleteButton.setOnClickListener(this);
        this.oppositeDeleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.base_activity_back_text:
                finish();
                break;
            case R.id.base_activity_action_text:
                // Validation runs all checks and highlights every bad field before anything is
                // sent.
                if(validateForm()) {
                    submitAddress();
                }
                break;
            case R.id.address_add_positive_img:
            case R.id.address_add_opposite_img:
                // Both image views share one path; the tapped id sets the side, and
                // onActivityResult later reads it.
                pickingPositiveCard = view.getId() == R.id.address_add_positive_img;
                showCardSourceDialog();
                break;
            case R.id.address_edit_city_text:
                // Reopens the picker at the last chosen or restored indices.
                cityPicker.show(cities, provinceIndex, cityIndex, areaIndex);
                break;
            // Deleting a side shows the camera placeholder again and clears its path, so
            // validation fails until a new photo is uploaded.
            case R.id.address_add_positive_del_img:
                clearCardPlaceholder(positiveImage);
                idCardPositivePath = null;
                positiveDeleteButton.setVisibility(View.GONE);
                break;
            case R.id.address_add_opposite_del_img:
                clearCardPlaceholder(oppositeImage);
                idCardOppositePath = null;
                oppositeDeleteButton.setVisibility(View.GONE);
                break;
        }
    }

    //上传身份证照片
    private void uploadCardPhoto(String filePath, boolean isPositive) {
        // The dialog is shown here, while CardPhotoUploadTask on its own thread does the upload
        // and gets the side flag so it updates the right image and path.
        LoadingDialogHelper.showLoadingWithMessage(this, getString(R.string.upload_dialog_loading_msg), false);
        Map<String, Object> params = new HashMap<>();
        File photo = new File(filePath);
        // The multipart field name is "Face" for both sides; which side it is travels only as the
        // isPositive flag.
        params.put("Face", photo);

        new Thread(new CardPhotoUploadTask(this, params, photo, isPositive)).start();
    }

    //上传地址
    private void submitAddress() {
        // Builds a nested body: a single "Address" map holding the user id, region names and form
        // values.
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> addressIds = new HashMap<>();
        addressIds.put("UserId", user.getId());
        // Walks the region tree from the stored indices and falls back to an empty name at any
        // level whose list is empty or missing; for example, a province with no children sends an
        // empty "City" and "Area".
        City province = CollectionUtils.isListEmpty(cities) ? null : cities.get(provinceIndex);
        List<City> cityList = province == null ? null : province.getChildren();
        City city = CollectionUtils.isListEmpty(cityList) ? null : cityList.get(cityIndex);
        List<City> areaList = city == null ? null : city.getChildren();
        City area = CollectionUtils.isListEmpty(areaList) ? null : areaList.get(areaIndex);
        addressIds.put("Province", province == null ? "" : province.getName());
        addressIds.put("City", city == null ? "" : city.getName());
        addressIds.put("Area", area == null ? "" : area.getName());
        addressIds.put("RecipientName", recipientName);
        addressIds.put("PhoneNumber", phoneNumber);
        addressIds.put("Postalcode", postalCode);
        addressIds.put("StreetAddress1", streetAddress);
        addressIds.put("IdCard", idCard);
        addressIds.put("IsDefault", defaultCheck.isChecked());
        // Only the path part of each stored card location is sent, whether it came from the edited
        // address or from an upload.
        addressIds.put("IdCardPositive", Uri.parse(idCardPositivePath).getPath());
        addressIds.put("IdCardOpposite", Uri.parse(idCardOppositePath).getPath());
        if (address != null) {
            // An existing id makes the server update that address, and 0 marks a new one.
            addressIds.put("Id", address.getId());
        } else {
            addressIds.put("Id", 0);
        }

        params.put("Address", addressIds);
        // The reply goes to onResult under the same URL string.
        dataManager.request("user/address/modify", params, new AddressAddResponseTypeToken(this).getType());
    }

    /**
     * Reads every field into the form fields first, then checks each rule without stopping early,
     * recolouring each hint or label red or back to normal.
     */
    private boolean validateForm() {
        boolean valid = true;
        int colorRed = Color.parseColor("#ff4d6b");
        int colorSubtitle = Color.parseColor("#888888");
        recipientName = recipientNameInput.getText().toString();
        phoneNumber = phoneInput.getText().toString();
        idCard = idCardInput.getText().toString();
        cityText = cityInput.getText().toString();
        streetAddress = streetInput.getText().toString();
        this.postalCode = postalCodeInput.getText().toString();

        if (TextUtils.isEmpty(recipientName)) {
            recipientNameInput.setHintTextColor(colorRed);
            valid = false;
        } else {
            recipientNameInput.setHintTextColor(colorSubtitle);
        }

        // Phone and ID card turn both the hint and the typed text red, because a bad value there
        // can be non-empty.
        if (TextUtils.isEmpty(phoneNumber) || !AppUtils.isMobileNumber(phoneNumber)) {
            phoneInput.setHintTextColor(colorRed);
            phoneInput.setTextColor(colorRed);
            valid = false;
        } else {
            phoneInput.setHintTextColor(colorSubtitle);
            phoneInput.setTextColor(Color.parseColor("#333333"));
        }

        if (TextUtils.isEmpty(idCard) || !IdCardUtils.isValidIdCard(idCard)) {
            idCardInput.setHintTextColor(colorRed);
            idCardInput.setTextColor(colorRed);
            valid = false;
        } else {
            idCardInput.setHintTextColor(colorSubtitle);
            idCardInput.setTextColor(Color.parseColor("#333333"));
        }

        if (TextUtils.isEmpty(cityText)) {
            cityInput.setHintTextColor(colorRed);
            valid = false;
        } else {
            cityInput.setHintTextColor(colorSubtitle);
        }

        if (TextUtils.isEmpty(streetAddress)) {
            streetInput.setHintTextColor(colorRed);
            valid = false;
        } else {
            streetInput.setHintTextColor(colorSubtitle);
        }

        if (TextUtils.isEmpty(postalCode)) {
            postalCodeInput.setHintTextColor(colorRed);
            valid = false;
        } else {
            postalCodeInput.setHintTextColor(colorSubtitle);
        }

        // An empty card path marks the image with the "cannot" icon and a red border, and turns
        // its label red.
        if (TextUtils.isEmpty(idCardPositivePath)) {
            markMissingCard(positiveImage);
            positiveLabel.setBackgroundColor(colorRed);
            positiveLabel.setTextColor(Color.WHITE);
            valid = false;
        } else {
            positiveLabel.setBackgroundColor(Color.parseColor("#f6f6f6"));
            positiveLabel.setTextColor(Color.parseColor("#999999"));
        }

        if (TextUtils.isEmpty(idCardOppositePath)) {
            markMissingCard(oppositeImage);
            oppositeLabel.setBackgroundColor(colorRed);
            oppositeLabel.setTextColor(Color.WHITE);
            valid = false;
        } else {
            oppositeLabel.setBackgroundColor(Color.parseColor("#f6f6f6"));
            oppositeLabel.setTextColor(Color.parseColor("#999999"));
        }

        return valid;
    }

    private void markMissingCard(ImageView imageView) {
        imageView.setImageResource(R.drawable.icon_photo_cannot);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundResource(R.drawable.shape_photo_border_red);
    }

    private void clearCardPlaceholder(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.shape_photo_border);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(R.drawable.icon_camera);
    }

    /**
     * Handles two steps of the card flow: the capture results (4001 or 4002) lead to
     * CardPhotoActivity, and its results (3001 for the front, 3002 for the back) lead to an
     * upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or crop changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 4001:
            case 4002:
                // If the result carries no Uri, the cardPhotoUri already stored is forwarded
                // instead.
                if (data != null && data.getData() != null) {
                    this.cardPhotoUri = data.getData();
                }
                Intent intent = new Intent(this, CardPhotoActivity.class);
                intent.putExtra("IS_CARD_POSITIVE", this.pickingPositiveCard);
                intent.putExtra("CARD_PHOTO_URI", this.cardPhotoUri);
                startActivityForResult(intent, this.pickingPositiveCard ?
                        3001 : 3002);
                break;
            case 3001:
                if (data != null) {
                    // CardPhotoActivity returns the processed file path under "CARD_PHOTO_PATH".
                    uploadCardPhoto(data.getStringExtra("CARD_PHOTO_PATH"), true);
                }
                break;
            case 3002:
                if (data != null) {
                    uploadCardPhoto(data.getStringExtra("CARD_PHOTO_PATH"), false);
                }
                break;
        }
    }

    /**
     * The two sheet items hand off to the camera and gallery listeners, whose results come back
     * through onActivityResult; the sheet can be closed only by choosing one.
     */
    private void showCardSourceDialog() {
        new ActionSheetDialog(this).builder()
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.take_photo_photograph_title), ActionSheetDialog.SheetItemColor.Blue, new CameraCaptureListener2(this))
                .addSheetItem(getString(R.string.take_photo_local_title), ActionSheetDialog.SheetItemColor.Blue, new GalleryCaptureListener(this)).show();
    }

    @Override
    public void onResult(ResponseBase resp, String requestUrl) {
        // Both requests show a loading dialog, so it is dismissed first for any reply.
        LoadingDialogHelper.dismissLoading();
        if ("catelog/position".equals(requestUrl)) {
            if (resp.isSuccess()) {
                // The city picker becomes reachable only now that cities is non-null.
                cityInput.setOnClickListener(this);
                cities = resp.getList();
                restoreCitySelection();
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        } else if ("user/address/modify".equals(requestUrl)) {
            if (resp.isSuccess()) {
                if (address != null) {
                    AppUtils.showToastResource(R.string.address_add_edit_succeess);
                } else {
                    AppUtils.showToastResource(R.string.address_add_succeess);
                }

                // RESULT_OK lets the caller know that the list changed.
                setResult(RESULT_OK);
                finish();
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        }
    }

    /**
     * In edit mode it turns the saved province, city and area names into picker indices and stops
     * at the first level that has no children. Any later index keeps its earlier value, 0 at
     * first.
     */
    private void restoreCitySelection() {
        if (address != null) {
            provinceIndex = indexOfCity(cities, address.getProvince());
            List<City> cityList = cities.get(provinceIndex).getChildren();
            if (CollectionUtils.isListEmpty(cityList)) {
                return;
            }
            cityIndex = indexOfCity(cityList, address.getCity());
            List<City> areaList = cityList.get(cityIndex).getChildren();
            if (CollectionUtils.isListEmpty(areaList)) {
                return;
            }
            areaIndex = indexOfCity(areaList, address.getArea());
        }
    }

    @Override
    public void onCitiesPicked(int province, int city, int area) {
        City provinceCity = CollectionUtils.isListEmpty(cities) ? null : cities.get(province);
        List<City> cityList = provinceCity == null ? null : provinceCity.getChildren();
        City cityCity = CollectionUtils.isListEmpty(cityList) ? null : cityList.get(city);
        List<City> areaList = cityCity == null ? null : cityCity.getChildren();
        City areaCity = CollectionUtils.isListEmpty(areaList) ? null : areaList.get(area);
        StringBuilder sb = new StringBuilder();
        sb.append(provinceCity == null ? "" : provinceCity.getName())
                .append(" ").append(cityCity == null ? "" : cityCity.getName())
                .append(" ").append(areaCity == null ? "" : areaCity.getName());
        provinceIndex = province;
        cityIndex = city;
        areaIndex = area;
        cityInput.setText(sb);
    }

    /**
     * Static bridges that give outside classes holding an activity reference access to private
     * views and state; each setter returns the value it stored.
     */
    public static ImageView getPositiveImage(AddressAddActivity activity) {
        return activity.positiveImage;
    }

    public static ImageView getOppositeImage(AddressAddActivity activity) {
        return activity.oppositeImage;
    }

    public static ImageView getPositiveDeleteButton(AddressAddActivity activity) {
        return activity.positiveDeleteButton;
    }

    public static ImageView getOppositeDeleteButton(AddressAddActivity activity) {
        return activity.oppositeDeleteButton;
    }

    public static TextView getPositiveLabel(AddressAddActivity activity) {
        return activity.positiveLabel;
    }

    public static TextView getOppositeLabel(AddressAddActivity activity) {
        return activity.oppositeLabel;
    }

    public static String getIdCardPositivePath(AddressAddActivity activity) {
        return activity.idCardPositivePath;
    }

    public static String setIdCardPositivePath(AddressAddActivity activity, String path) {
        activity.idCardPositivePath = path;
        return path;
    }

    public static String getIdCardOppositePath(AddressAddActivity activity) {
        return activity.idCardOppositePath;
    }

    public static String setIdCardOppositePath(AddressAddActivity activity, String path) {
        activity.idCardOppositePath = path;
        return path;
    }

    public static Uri setCardPhotoUri(AddressAddActivity activity, Uri uri) {
        activity.cardPhotoUri = uri;
        return uri;
    }

    public static Uri getCardPhotoUri(AddressAddActivity activity) {
        return activity.cardPhotoUri;
    }


}
