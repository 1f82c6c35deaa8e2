/*
 * Forwards a click on a package row's action button to onPackageAction, with the package bound
 * when the row was drawn.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.Packages;

class PackageActionListener implements View.OnClickListener {
    
    final PackageExpandableAdapter adapter;
    final Packages packages;
    
    PackageActionListener(PackageExpandableAdapter adapter, Packages packages) {
        this.adapter = adapter;
        this.packages = packages;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when either the package or the callback is null.
        if(packages!=null && adapter.callback!=null) {
            adapter.callback.onPackageAction(packages);
        }
    }

}
