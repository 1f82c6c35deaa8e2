// Stand-in for Google Play services' safe-parcel reader (com.google.android.gms.internal.ac, not served):
// reads the id-tagged fields that unnamed.SafeParcelWriter writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads only some of the field kinds that the Play services safe-parcel reader handles. Readers
 * for other kinds, such as bundles and byte arrays, are not here.
 */
public class ac {
    public static class a extends RuntimeException {
        public a(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** Reads a field header. */
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    /** Field id of a header. */
    public static int a(int header) {
        return header & 0xffff;
    }

    private static int size(Parcel parcel, int header) {
        if ((header & 0xffff0000) == 0xffff0000) {
            return parcel.readInt();
        }
        return (header >> 16) & 0xffff;
    }

    private static void expect(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new a("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int b(Parcel parcel) {
        int header = a(parcel);
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (a(header) != 20293) {
            throw new a("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new a("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** Skips a field. */
    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static boolean c(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static byte d(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return (byte) parcel.readInt();
    }

    public static int f(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readInt();
    }

    public static long g(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readLong();
    }

    public static float i(Parcel parcel, int header) {
        expect(parcel, header, 4);
        return parcel.readFloat();
    }

    public static double j(Parcel parcel, int header) {
        expect(parcel, header, 8);
        return parcel.readDouble();
    }

    public static String l(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> x(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }
}
