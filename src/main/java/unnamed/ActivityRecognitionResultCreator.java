/*
 * Converts an ActivityRecognitionResult to and from a Parcel as numbered fields. writeToParcel
 * places four fields, ids 1, 1000, 2 and 3, between a begin-header and a finish-header call.
 * readFromParcel fills a new result by reading fields while the parcel position is below the bound
 * k, choosing the target field by id.
 */
package unnamed;

import com.google.android.gms.internal.ac;

public class ActivityRecognitionResultCreator
        implements android.os.Parcelable.Creator {
    public static void writeToParcel(com.google.android.gms.location.ActivityRecognitionResult value, android.os.Parcel out, int i) {
        int j = SafeParcelWriter.beginObjectHeader(out);
        // Ids must match the switch in readFromParcel: 1 is c, 1000 is b, 2 is d and 3 is e;
        // changing either side alone puts values in the wrong field.
        SafeParcelWriter.writeTypedList(out, 1, value.c, false);
        SafeParcelWriter.writeInt(out, 1000, value.b);
        SafeParcelWriter.writeLong(out, 2, value.d);
        SafeParcelWriter.writeLong(out, 3, value.e);
        SafeParcelWriter.finishObjectHeader(out, j);
    }

    public com.google.android.gms.location.ActivityRecognitionResult readFromParcel(android.os.Parcel in) {
        com.google.android.gms.location.ActivityRecognitionResult result = new com.google.android.gms.location.ActivityRecognitionResult();
        int k = ac.b(in);
        while (in.dataPosition() < k) {
            int j = ac.a(in);
            switch (ac.a(j)) {
                case 1:
                    result.c = ac.c(in, j, com.google.android.gms.location.DetectedActivity.a);
                    break;
                case 2:
                    result.d = ac.g(in, j);
                    break;
                case 3:
                    result.e = ac.g(in, j);
                    break;
                case 1000:
                    result.b = ac.f(in, j);
                    break;
                default:
                    ac.b(in, j);
            }
        }
        // The loop exits once the position reaches k, so if reading ended past it, say at 124 with
        // k at 120, this throws with k in the message.
        if (in.dataPosition() != k) {
            throw new ac.a("Overread allowed size end=" + k, in);
        }
        return result;
    }

    public com.google.android.gms.location.ActivityRecognitionResult[] newResultArray(int i) {
        return new com.google.android.gms.location.ActivityRecognitionResult[i];
    }

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newResultArray(i);
    }
}
