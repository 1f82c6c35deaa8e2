/*
 * Receives action-button and item clicks for a package row.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.Packages;

public interface PackageActionCallback {
    public void onPackageAction(Packages packages);
    public void onPackageClick(Packages packages);
}
