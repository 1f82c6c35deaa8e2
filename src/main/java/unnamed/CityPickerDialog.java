/*
 * Shows a bottom dialog with three linked wheels for picking a province, a city within it and a
 * district within that city from a tree of City objects. show builds the dialog and wires its
 * listeners once, then each call loads the tree and the starting indices. Wheel changes reach
 * onPickChanged, which rebuilds the lower wheels to match the upper one and records the three
 * indices. Confirm passes those indices to the CityPickListener, and every click dismisses the
 * dialog. show must run before a wheel can change, because onPickChanged reads the cities field
 * that show sets.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.City;
import com.lanlelio.android.sixcity.widget.wheelview.WheelView;

import java.util.List;

public class CityPickerDialog implements View.OnClickListener, WheelChangeListener {

    private CityPickListener listener;
    private Context context;
    private Dialog dialog;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    /**
     * Province-level list from the last show call that had items; each City's children are its
     * cities, and their children are districts.
     */
    private List<City> cities;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    public CityPickerDialog(Context context, CityPickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The indices are passed straight to get(), so each must be in range at its level; a list that
     * isListEmpty reports empty leaves the dialog unshown and the old indices in place.
     */
    public void show(List<City> cities, int provinceIdx, int cityIdx, int districtIdx) {
        // Views and listeners are set up on the first call only; later calls reuse them.
        if (dialog == null) {
            initDialog();
            provinceWheel = (WheelView) dialog.findViewById(R.id.provinceWheel);
            cityWheel = (WheelView) dialog.findViewById(R.id.cityWheel);
            districtWheel = (WheelView) dialog.findViewById(R.id.districtWheel);
            TextView confirmButton = (TextView) dialog.findViewById(R.id.confirmButton);
            TextView cancelButton = (TextView) dialog.findViewById(R.id.cancelButton);
            provinceWheel.addChangingListener(this);
            cityWheel.addChangingListener(this);
            districtWheel.addChangingListener(this);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            provinceWheel.setVisibleItems(5);
            cityWheel.setVisibleItems(5);
            districtWheel.setVisibleItems(5);
        }
        if (!CollectionUtils.isListEmpty(cities)) {
            provinceIndex = provinceIdx;
            cityIndex = cityIdx;
            districtIndex = districtIdx;
            provinceWheel.setViewAdapter(new CityWheelAdapter(this, context, cities));
            List<City> citylist = cities.get(provinceIndex).getChildren();
            this.cities = cities;
            provinceWheel.setCurrentItem(provinceIdx);
            // When the chosen province has no cities, both lower wheels are hidden and keep their
            // earlier adapters.
            if (!CollectionUtils.isListEmpty(citylist)) {
                cityWheel.setVisibility(View.VISIBLE);
                districtWheel.setVisibility(View.VISIBLE);
                cityWheel.setViewAdapter(new CityWheelAdapter(this, context,citylist));
                // District list for the starting city; CityWheelAdapter shows one blank City if
                // that list is empty.
                districtWheel.setViewAdapter(new CityWheelAdapter(this, context,citylist.get(cityIndex).getChildren()));
                cityWheel.setCurrentItem(cityIdx);
                districtWheel.setCurrentItem(districtIdx);
            }else {
                cityWheel.setVisibility(View.GONE);
                districtWheel.setVisibility(View.GONE);
            }
            dialog.show();
        }

    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.SlidingDialog);
        dialog.setContentView(R.layout.view_city_picker);

        View view = LayoutInflater.from(context).inflate(
                R.layout.view_city_picker, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The window is placed at x 0 and y equal to the display height, full width and
        // wrap-content height, with its animation taken from the style resource.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.SlidingDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.onWindowAttributesChanged(lp);
        // Touching outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onPickChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.provinceWheel:
                provinceIndex = newValue;
                // Changing province resets city and district to 0 and rebuilds both lower wheels.
                // With no cities both lower wheels are hidden.
                cityIndex = 0;
                districtIndex = 0;
                List<City> citys = cities.get(provinceIndex).getChildren();
                if (!CollectionUtils.isListEmpty(citys)) {
                    cityWheel.setVisibility(View.VISIBLE);
                    districtWheel.setVisibility(View.VISIBLE);
                    cityWheel.setViewAdapter(new CityWheelAdapter(this, context, citys));
                    cityWheel.setCurrentItem(0);
                    districtWheel.setViewAdapter(new CityWheelAdapter(this, context, citys.get(cityIndex).getChildren()));
                    districtWheel.setCurrentItem(0);
                } else {
                    cityWheel.setVisibility(View.GONE);
                    districtWheel.setVisibility(View.GONE);
                }
                break;
            // Changing the city resets only the district; e.g. moving to city 2 in province 1
            // loads the children of cities[1].children[2] and selects district 0.
            case R.id.cityWheel:
                cityIndex = newValue;
                districtIndex = 0;
                districtWheel.setViewAdapter(new CityWheelAdapter(this, context, cities.get(provinceIndex).getChildren().get(cityIndex).getChildren()));
                districtWheel.setCurrentItem(0);
                break;
            case R.id.districtWheel:
                // Only the index changes, since no wheel depends on the district.
                districtIndex = newValue;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view, such as cancelButton, skips the listener and only reaches dismiss.
        switch (v.getId()) {
            case R.id.confirmButton:
                if (listener != null) {
                    listener.onCitiesPicked(provinceIndex, cityIndex, districtIndex);
                }
                break;
            default:
                break;
        }
        dialog.dismiss();
    }
}
