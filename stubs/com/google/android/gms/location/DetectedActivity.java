// Stand-in for Google Play services' DetectedActivity (not served), parcelled by unnamed.DetectedActivityCreator.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DetectedActivityCreator;

/**
 * This stub lacks the getType and getConfidence accessors of Play services' DetectedActivity.
 */
public class DetectedActivity implements Parcelable {
    public static final Parcelable.Creator<DetectedActivity> a = new DetectedActivityCreator();
    public int b;
    public int c;
    public int d;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        DetectedActivityCreator.writeToParcel(this, out, flags);
    }
}
