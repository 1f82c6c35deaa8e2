/*
 * Reports a tap on a firm row's click area through onFirmClicked with the firm captured at bind
 * time, doing nothing while the adapter has no listener.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.FirmModel;

class FirmItemClickListener implements View.OnClickListener {
    final FirmListAdapter adapter;
    final FirmModel firm;

    FirmItemClickListener(FirmListAdapter adapter, FirmModel firm) {
        this.adapter = adapter;
        this.firm = firm;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onFirmClicked(firm);
        }
    }
}
