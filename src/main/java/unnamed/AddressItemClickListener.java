/*
 * Handles taps on rows of the address list in AddressManageActivity. In select mode the tapped
 * AddressInfo becomes the checked address and the adapter redraws with that row ticked; otherwise
 * the list is disabled and the address editor opens for the tapped item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressManageActivity;

public class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressManageActivity activity;

    public AddressItemClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressInfo info = (AddressInfo) parent.getItemAtPosition(position);
        if (AddressManageActivity.isSelectMode(activity)) {
            AddressManageActivity.setCheckedAddress(activity, info);
            AddressManageActivity.getAdapter(activity).setSelectedAddress(info);
        } else {
            AddressManageActivity.getAddressList(activity).setEnabled(false);
            // The second argument is true when the adapter holds at most one address, e.g. a count
            // of 1 means the edited address is the only one.
            AppNavigator.startAddressAdd(activity, AddressManageActivity.getAdapter(activity).getCount() <= 1, info, 0);
        }
    }
}
