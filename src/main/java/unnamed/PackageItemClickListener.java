/*
 * Looks up the package at the stored group position at click time and sends it to onPackageClick,
 * doing nothing when the adapter has no callback.
 */
package unnamed;

import android.view.View;

class PackageItemClickListener implements View.OnClickListener {
    
    final PackageExpandableAdapter adapter;
    final int position;
    
    PackageItemClickListener(PackageExpandableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.callback!=null) 
            adapter.callback.onPackageClick(adapter.getPackage(position));
    }

}
