/*
 * Converts eb objects to and from a Parcel as tagged fields. writeEntry writes text, two typed
 * lists and a flag under tags 1 to 4, plus a version under 1000; readEntry, reached through
 * createFromParcel, reads them back in any order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ac;
import com.google.android.gms.internal.ag;
import com.google.android.gms.internal.eb;

import java.util.ArrayList;

public class EntryCreator
  implements Parcelable.Creator
{
	public static void writeEntry(eb content, Parcel out, int flags)
	{
		// start is passed back to finishObjectHeader once every field is written.
		int start = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeString(out, 1, content.b(), false);
		SafeParcelWriter.writeInt(out, 1000, content.a());
		SafeParcelWriter.writeTypedList(out, 2, content.c(), false);
		SafeParcelWriter.writeTypedList(out, 3, content.d(), false);
		SafeParcelWriter.writeBoolean(out, 4, content.e());
		SafeParcelWriter.finishObjectHeader(out, start);
	}

	public eb readEntry(Parcel in)
	{
		boolean flag = false;
		int end = ac.b(in);
		String text = null;
		ArrayList firstList = null;
		ArrayList secondList = null;
		int version = 0;

		// Read tagged fields until the end of the object; unknown fields are skipped.
		while (in.dataPosition() < end)
		{
			int header = ac.a(in);
			switch (ac.a(header))
			{
				case 1000:
					version = ac.f(in, header);
					break;
				case 1:
					text = ac.l(in, header);
					break;
				case 2:
					// Both lists are read with the same ag.a creator, so tags 2 and 3 are decoded
					// alike.
					firstList = ac.c(in, header, ag.a);
					break;
				case 3:
					secondList = ac.c(in, header, ag.a);
					break;
				case 4:
					flag = ac.c(in, header);
					break;
				default:
					ac.b(in, header);
			}
		}
		// Stopping past end means a field ran over the object's bounds, which is reported instead
		// of returning a partly read entry.
		if (in.dataPosition() != end)
			throw new ac.a("Overread allowed size end=" + end, in);

		// Tags missing from the parcel keep their defaults: text and lists null, version 0, flag
		// false.
		return new eb(version, text, firstList, secondList, flag);
	}

	public eb[] newEntryArray(int size)
	{
		return new eb[size];
	}

	@Override
	public Object createFromParcel(Parcel in)
	{
		return readEntry(in);
	}

	@Override
	public Object[] newArray(int size)
	{
		return newEntryArray(size);
	}
}
