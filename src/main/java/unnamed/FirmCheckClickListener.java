/*
 * Makes its firm the adapter's selected firm when the row checkbox is tapped, which redraws the
 * list so the checks follow the new selection.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.FirmModel;

class FirmCheckClickListener implements View.OnClickListener {
    final FirmListAdapter adapter;
    final FirmModel firm;

    FirmCheckClickListener(FirmListAdapter adapter, FirmModel firm) {
        this.adapter = adapter;
        this.firm = firm;
    }

    @Override
    public void onClick(View view) {
        adapter.setSelectedFirm(firm);
    }
}
