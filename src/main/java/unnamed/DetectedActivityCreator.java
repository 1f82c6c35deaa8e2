/*
 * Converts a DetectedActivity to and from a Parcel as three int fields under ids 1, 1000 and 2.
 * readFromParcel starts from a new DetectedActivity and overwrites only the fields whose ids it
 * meets, so a field absent from the parcel keeps its constructed value.
 */
package unnamed;

import com.google.android.gms.internal.ac;

public class DetectedActivityCreator
        implements android.os.Parcelable.Creator {
    public static void writeToParcel(com.google.android.gms.location.DetectedActivity value, android.os.Parcel out, int i) {
        int j = SafeParcelWriter.beginObjectHeader(out);
        // Each id here pairs with a case in readFromParcel: 1 with c, 1000 with b, 2 with d.
        SafeParcelWriter.writeInt(out, 1, value.c);
        SafeParcelWriter.writeInt(out, 1000, value.b);
        SafeParcelWriter.writeInt(out, 2, value.d);
        SafeParcelWriter.finishObjectHeader(out, j);
    }

    public com.google.android.gms.location.DetectedActivity readFromParcel(android.os.Parcel in) {
        com.google.android.gms.location.DetectedActivity activity = new com.google.android.gms.location.DetectedActivity();
        int k = ac.b(in);
        while (in.dataPosition() < k) {
            int j = ac.a(in);
            switch (ac.a(j)) {
                case 1:
                    activity.c = ac.f(in, j);
                    break;
                case 2:
                    activity.d = ac.f(in, j);
                    break;
                case 1000:
                    activity.b = ac.f(in, j);
                    break;
                default:
                    ac.b(in, j);
            }
        }
        // Ending past the loop bound k rather than exactly on it throws, naming k in the message.
        if (in.dataPosition() != k) {
            throw new ac.a("Overread allowed size end=" + k, in);
        }
        return activity;
    }

    public com.google.android.gms.location.DetectedActivity[] newDetectedActivityArray(int i) {
        return new com.google.android.gms.location.DetectedActivity[i];
    }

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDetectedActivityArray(i);
    }
}
