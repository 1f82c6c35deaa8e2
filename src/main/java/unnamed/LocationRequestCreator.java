/*
 * Converts a LocationRequest to and from a Parcel as eight numbered fields: ints, longs, a boolean
 * and a float under ids 1 to 7 plus 1000. readFromParcel sets the fields of a newly constructed
 * request directly as each id is met, within the bound i.
 */
package unnamed;

import com.google.android.gms.internal.ac;
import com.google.android.gms.location.LocationRequest;

public class LocationRequestCreator
        implements android.os.Parcelable.Creator {
    public static void writeToParcel(com.google.android.gms.location.LocationRequest value, android.os.Parcel out, int i) {
        int j = SafeParcelWriter.beginObjectHeader(out);
        // Id-to-field pairs must match the reader: 1 b, 1000 a, 2 c, 3 d, 4 e, 5 f, 6 g, 7 h; the
        // type written per id, such as long for 2, 3 and 5, must suit the field the reader
        // assigns.
        SafeParcelWriter.writeInt(out, 1, value.b);
        SafeParcelWriter.writeInt(out, 1000, value.a);
        SafeParcelWriter.writeLong(out, 2, value.c);
        SafeParcelWriter.writeLong(out, 3, value.d);
        SafeParcelWriter.writeBoolean(out, 4, value.e);
        SafeParcelWriter.writeLong(out, 5, value.f);
        SafeParcelWriter.writeInt(out, 6, value.g);
        SafeParcelWriter.writeFloat(out, 7, value.h);
        SafeParcelWriter.finishObjectHeader(out, j);
    }

    public com.google.android.gms.location.LocationRequest readFromParcel(android.os.Parcel in) {
        // Fields whose ids are absent from the parcel keep the values this constructor gave them.
        LocationRequest request = new LocationRequest();
        int i = ac.b(in);
        while (in.dataPosition() < i) {
            int j = ac.a(in);
            switch (ac.a(j)) {
                case 1:
                    request.b = ac.f(in, j);
                    break;
                case 2:
                    request.c = ac.g(in, j);
                    break;
                case 3:
                    request.d = ac.g(in, j);
                    break;
                case 4:
                    request.e = ac.c(in, j);
                    break;
                case 5:
                    request.f = ac.g(in, j);
                    break;
                case 6:
                    request.g = ac.f(in, j);
                    break;
                case 7:
                    request.h = ac.i(in, j);
                    break;
                case 1000:
                    request.a = ac.f(in, j);
                    break;
                default:
                    ac.b(in, j);
            }
        }
        // Stopping past bound i instead of exactly on it throws with i in the message.
        if (in.dataPosition() != i) {
            throw new ac.a("Overread allowed size end=" + i, in);
        }
        return request;
    }

    public com.google.android.gms.location.LocationRequest[] newLocationRequestArray(int i) {
        return new LocationRequest[i];
    }

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newLocationRequestArray(i);
    }
}
