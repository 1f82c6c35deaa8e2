/*
 * Writes the numbered fields of a parcel. A caller opens the object with beginObjectHeader, writes
 * each field through the write methods, then passes the returned start to finishObjectHeader.
 * Fixed-size values carry their size inside the header. Strings, lists and parcelables instead
 * reserve a length word and patch it once their bytes are written, so each begin must be matched
 * by its finish with the same start.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes a parcel made of numbered fields, as com.google.android.gms.internal.ac reads it. A
 * field header packs the id in the low 16 bits and the size in the high 16 bits; 0xffff there
 * means the size follows as an int.
 */
public class SafeParcelWriter {
    private static final int OBJECT_HEADER = 20293;

    private static void writeHeader(Parcel out, int id, int size) {
        // A size of 0xffff or more does not fit in the high 16 bits, so the marker goes there and
        // the size takes the next int. Size 4 with id 3 packs to 0x00040003.
        if (size >= 0xffff) {
            out.writeInt(0xffff0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt((size << 16) | id);
        }
    }

    private static int beginVariableData(Parcel out, int id) {
        // Writes the long header with a zero size placeholder and returns the position just after
        // it, where the field's bytes begin.
        out.writeInt(0xffff0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void finishVariableData(Parcel out, int start) {
        int end = out.dataPosition();
        // The placeholder is the 4 bytes before start. Start 8 and end 28 store 20; the position
        // then returns to the end, so later writes append.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel out) {
        return beginVariableData(out, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        finishVariableData(out, start);
    }

    public static void writeInt(Parcel out, int id, int value) {
        writeHeader(out, id, 4);
        out.writeInt(value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        writeHeader(out, id, 8);
        out.writeLong(value);
    }

    public static void writeByte(Parcel out, int id, byte value) {
        writeHeader(out, id, 4);
        // A byte takes a full int slot in the parcel, so its declared size is 4.
        out.writeInt(value);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        writeHeader(out, id, 4);
        out.writeInt(value ? 1 : 0);
    }

    public static void writeFloat(Parcel out, int id, float value) {
        writeHeader(out, id, 4);
        out.writeFloat(value);
    }

    public static void writeDouble(Parcel out, int id, double value) {
        writeHeader(out, id, 8);
        out.writeDouble(value);
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                // With writeNull the field is present with size 0; without it, nothing at all is
                // written for the field.
                writeHeader(out, id, 0);
            }
            return;
        }
        int start = beginVariableData(out, id);
        out.writeString(value);
        finishVariableData(out, start);
    }

    public static void writeStringList(Parcel out, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(out, id, 0);
            }
            return;
        }
        int start = beginVariableData(out, id);
        out.writeStringList(value);
        finishVariableData(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(out, id, 0);
            }
            return;
        }
        int start = beginVariableData(out, id);
        value.writeToParcel(out, flags);
        finishVariableData(out, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(out, id, 0);
            }
            return;
        }
        int start = beginVariableData(out, id);
        out.writeTypedList(value);
        finishVariableData(out, start);
    }
}
