/*
 * Supplies City names to a WheelView in CityPickerDialog. An empty entities list is replaced by a
 * single blank City, giving the wheel one row, and getItemText returns null for any index outside
 * the list.
 */
package unnamed;

import android.content.Context;

import com.lanlelio.android.sixcity.model.City;

import java.util.ArrayList;
import java.util.List;

class CityWheelAdapter extends AbstractWheelAdapter {

    final CityPickerDialog parent;
    private List<City> cities = new ArrayList<City>();

    public CityWheelAdapter(CityPickerDialog parent, Context context, List entities) {
        super(context);
        this.parent = parent;
        if (!CollectionUtils.isListEmpty(entities)) {
            cities = entities;
        }else {
            cities.add(new City());
        }
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < cities.size()) {
            City item = cities.get(index);
            return item.getName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return cities.size();
    }

}
