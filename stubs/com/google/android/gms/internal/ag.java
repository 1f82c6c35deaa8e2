// Stand-in for a Google Play services list item type (com.google.android.gms.internal.ag, not served): a text
// parcelled through its creator a, held in the lists of eb.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ag implements Parcelable {
    public static final Parcelable.Creator<ag> a = new Parcelable.Creator<ag>() {
        @Override
        public ag createFromParcel(Parcel in) {
            return new ag(in.readString());
        }

        @Override
        public ag[] newArray(int size) {
            return new ag[size];
        }
    };
    public final String b;

    public ag(String b) {
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(b);
    }
}
