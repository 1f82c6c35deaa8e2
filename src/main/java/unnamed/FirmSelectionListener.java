/*
 * Receives firm-row taps and country-row position taps from FirmListAdapter.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.FirmModel;

public interface FirmSelectionListener {

    void onFirmClicked(FirmModel firm);
    void onPositionClicked(int position);
}
