/*
 * Gson TypeToken subclass that captures ResponseBase<PersonalCenter, Object> through its generic
 * superclass, so the nested type arguments survive erasure when FragmentMySixCity parses
 * responses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.PersonalCenter;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;

public class PersonalCenterResponseToken extends
        TypeToken<ResponseBase<PersonalCenter, Object>> {
    final FragmentMySixCity fragment;

    public PersonalCenterResponseToken(FragmentMySixCity fragment) {
        this.fragment = fragment;
    }
}
