package unnamed;

import android.os.IInterface;

/**
 * The map service's bitmap descriptor factory, kept by BitmapDescriptorFactoryHolder.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
