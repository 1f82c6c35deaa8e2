// Stand-in for Google Play services' CameraPosition (not served): a zoom level, parcelled through its creator a.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraPosition implements Parcelable {
    public static final Parcelable.Creator<CameraPosition> a = new Parcelable.Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel in) {
            return new CameraPosition(in.readFloat());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };
    /**
     * Only the zoom is kept and parcelled; the public CameraPosition also carries a target, tilt
     * and bearing.
     */
    public final float zoom;

    public CameraPosition(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(zoom);
    }
}
