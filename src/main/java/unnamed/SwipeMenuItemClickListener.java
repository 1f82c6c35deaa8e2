/*
 * Acts on swipe menu taps for address rows in AddressManageActivity, using the same item order as
 * SwipeMenuCreator. In select mode index 0 opens the editor and index 1 deletes; otherwise index 0
 * deletes. A delete first sets the row as the adapter's selected position, which is the row that
 * the adapter's removeSelected acts on, then asks the activity to delete that address.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressManageActivity;
import com.lanlelio.android.sixcity.widget.listview.SwipeMenu;

public class SwipeMenuItemClickListener implements OnMenuItemClickListener {
    final AddressManageActivity activity;

    public SwipeMenuItemClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, final int index) {
        AddressInfo info = AddressManageActivity.getAdapter(activity).getItem(position);
        if (AddressManageActivity.isSelectMode(activity)) {
            switch (index) {
                case 0:
                    // true when the adapter holds one address or none.
                    editItemAtPosition(info, AddressManageActivity.getAdapter(activity).getCount() <= 1);
                    break;
                case 1:
                    AddressManageActivity.getAdapter(activity).setSelectedPosition(position);
                    AddressManageActivity.deleteAddressAt(activity, info, position);
                    break;
                default:
                    break;
            }
        } else {
            if (index == 0) {
                AddressManageActivity.getAdapter(activity).setSelectedPosition(position);
                AddressManageActivity.deleteAddressAt(activity, info, position);
            }
        }
    }

    private void editItemAtPosition(AddressInfo info, boolean isDefault) {
        AppNavigator.startAddressAdd(activity, isDefault, info, 0);
    }
}
