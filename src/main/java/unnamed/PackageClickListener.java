/*
 * Row click handler for one package group. It passes the Packages captured when the row was bound,
 * together with the adapter's MergeBoxActivity, to MergeBoxActivity.togglePackage.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.ui.MySixCity.order.MergeBoxActivity;

class PackageClickListener implements View.OnClickListener {
  final PackageGroupAdapter adapter;
  final Packages packages;

  PackageClickListener(PackageGroupAdapter adapter, Packages packages) {
    this.adapter = adapter;
    this.packages = packages;
  }

  @Override
  public void onClick(View v) {
    MergeBoxActivity.togglePackage(adapter.activity, packages);
  }
}
