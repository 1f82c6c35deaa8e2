/*
 * Checks the safe-parcel format behind the location creators. A LocationRequest written and read
 * back must keep all eight fields and leave the read position at the end of the data. A field
 * number the reader does not know must be skipped without disturbing later fields. A declared
 * object size too small for the written fields must make the read throw ac.a.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.internal.ac;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SafeParcelCreatorTest {
    @Test
    public void writtenRequestReadsBackEqual() {
        LocationRequest in = new LocationRequest();
        in.a = 1; in.b = 100; in.c = 60000L; in.d = 1000L; in.e = true; in.f = Long.MAX_VALUE; in.g = 3; in.h = 2.5f;
        Parcel p = Parcel.obtain();
        LocationRequestCreator.writeToParcel(in, p, 0);
        p.setDataPosition(0);
        LocationRequest out = new LocationRequestCreator().readFromParcel(p);
        assertEquals(java.util.Arrays.asList(1, 100, 60000L, 1000L, true, Long.MAX_VALUE, 3, 2.5f),
                java.util.Arrays.asList(out.a, out.b, out.c, out.d, out.e, out.f, out.g, out.h));
        // Equal size and position means the reader consumed exactly the bytes written, no more and
        // no fewer.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel p = Parcel.obtain();
        // The value from beginObjectHeader is handed to finishObjectHeader to close the object.
        // Field 99 sits between fields 1 and 2, and the reader must step over it by its length and
        // still read 7 and 80.
        int start = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 7);
        SafeParcelWriter.writeString(p, 99, "later field", false);
        SafeParcelWriter.writeInt(p, 2, 80);
        SafeParcelWriter.finishObjectHeader(p, start);
        p.setDataPosition(0);
        DetectedActivity a = new DetectedActivityCreator().readFromParcel(p);
        assertEquals(7, a.c);
        assertEquals(80, a.d);
    }

    @Test(expected = ac.a.class)
    public void overrunIsRefused() {
        DetectedActivity a = new DetectedActivity();
        Parcel p = Parcel.obtain();
        DetectedActivityCreator.writeToParcel(a, p, 0);
        // Rewriting only the size leaves the field bytes intact, so the read can fail only through
        // the size bound.
        p.setDataPosition(4);
        p.writeInt(20); // object size 24 cut to 20: the last field runs past the end
        p.setDataPosition(0);
        new DetectedActivityCreator().readFromParcel(p);
    }
}
