/*
 * Gson TypeToken capturing ResponseBase<Object, City>, so a parser given getType() keeps the City
 * type argument for replies in AddressAddActivity; keeps a reference to that activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.City;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;

public class CityResponseTypeToken extends TypeToken<ResponseBase<Object, City>> {
    final AddressAddActivity activity;

    public CityResponseTypeToken(AddressAddActivity activity) {
        super();
        this.activity = activity;
    }
}
