/*
 * Converts GoogleMapOptions to and from a Parcel as eleven numbered fields, ids 1 to 11: two ints,
 * one CameraPosition and eight bytes. The reader gathers each value into a local while the
 * position is below bound i, then, once the bound check passes, builds the object with the
 * eleven-argument GoogleMapOptions constructor.
 */
package unnamed;

import com.google.android.gms.internal.ac;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;

public class GoogleMapOptionsCreator
        implements android.os.Parcelable.Creator {
    public static void writeToParcel(com.google.android.gms.maps.GoogleMapOptions value, android.os.Parcel out, int i) {
        int j = SafeParcelWriter.beginObjectHeader(out);
        // Ids 1 to 3 and 6 to 11 use getters a() to i() in order, while id 4 uses j() and id 5
        // uses k(), so getter order and id order differ.
        SafeParcelWriter.writeInt(out, 1, value.a());
        SafeParcelWriter.writeByte(out, 2, value.b());
        SafeParcelWriter.writeByte(out, 3, value.c());
        SafeParcelWriter.writeInt(out, 4, value.j());
        // The flags argument i is used only here, for the nested CameraPosition field.
        SafeParcelWriter.writeParcelable(out, 5, value.k(), i, false);
        SafeParcelWriter.writeByte(out, 6, value.d());
        SafeParcelWriter.writeByte(out, 7, value.e());
        SafeParcelWriter.writeByte(out, 8, value.f());
        SafeParcelWriter.writeByte(out, 9, value.g());
        SafeParcelWriter.writeByte(out, 10, value.h());
        SafeParcelWriter.writeByte(out, 11, value.i());
        SafeParcelWriter.finishObjectHeader(out, j);
    }

    public com.google.android.gms.maps.GoogleMapOptions readFromParcel(android.os.Parcel in) {
        // Values are named after the parcel field ids they are read from.
        byte field11 = 0;
        // Locals start at 0 or null, so any id missing from the parcel reaches the constructor
        // with that default.
        int i = ac.b(in);
        CameraPosition cameraPosition = null;
        byte field10 = 0;
        byte field9 = 0;
        byte field8 = 0;
        byte field7 = 0;
        byte field6 = 0;
        int field4 = 0;
        byte field3 = 0;
        byte field2 = 0;
        int field1 = 0;
        while (in.dataPosition() < i) {
            int j = ac.a(in);
            switch (ac.a(j)) {
                case 1:
                    field1 = ac.f(in, j);
                    break;
                case 2:
                    field2 = ac.d(in, j);
                    break;
                case 3:
                    field3 = ac.d(in, j);
                    break;
                case 4:
                    field4 = ac.f(in, j);
                    break;
                case 5:
                    cameraPosition = ac.a(in, j, CameraPosition.a);
                    break;
                case 6:
                    field6 = ac.d(in, j);
                    break;
                case 7:
                    field7 = ac.d(in, j);
                    break;
                case 8:
                    field8 = ac.d(in, j);
                    break;
                case 9:
                    field9 = ac.d(in, j);
                    break;
                case 10:
                    field10 = ac.d(in, j);
                    break;
                case 11:
                    field11 = ac.d(in, j);
                    break;
                default:
                    ac.b(in, j);
            }
        }
        // A read that ends past bound i throws before any object is built.
        if (in.dataPosition() != i) {
            throw new ac.a("Overread allowed size end=" + i, in);
        }
        // Argument order follows the ids: field1 to field4, then cameraPosition in id 5's slot,
        // then field6 to field11; swapping two byte arguments still compiles but mixes up options.
        GoogleMapOptions googleMapOptions = new GoogleMapOptions(field1, field2, field3, field4, cameraPosition, field6,
                field7, field8, field9, field10, field11);
        return googleMapOptions;
    }

    public com.google.android.gms.maps.GoogleMapOptions[] newGoogleMapOptionsArray(int i) {
        return new GoogleMapOptions[i];
    }

    @Override
    public Object createFromParcel(android.os.Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newGoogleMapOptionsArray(i);
    }
}
