/*
 * Moves an eq.a record of three ints between a Parcel and an object, and remembers which of ids 1,
 * 2 and 3 were present. saveToParcel writes each id found in the set from item.e() as a tagged int
 * between paired header calls. readFromParcel reads tagged entries up to an end position, then
 * passes the collected id set and the three ints to the eq.a constructor. createFromParcel and
 * newArray forward to the typed methods so the class can act as a Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ac;
import com.google.android.gms.internal.eq;

import java.util.HashSet;
import java.util.Set;

public class IntTripleCreator implements Parcelable.Creator {
   // Writes only the fields whose ids are in the item's set of present fields.
   public static void saveToParcel(eq.a item, Parcel parcel, int flags) {
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      Set<Integer> indicators = item.e();
      if(indicators.contains(Integer.valueOf(1))) {
         SafeParcelWriter.writeInt(parcel, 1, item.f());
      }

      if(indicators.contains(Integer.valueOf(2))) {
         SafeParcelWriter.writeInt(parcel, 2, item.g());
      }

      if(indicators.contains(Integer.valueOf(3))) {
         SafeParcelWriter.writeInt(parcel, 3, item.h());
      }

      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }

   public eq.a readFromParcel(Parcel parcel) {
      int int3 = 0;
      int end = ac.b(parcel);
      Set<Integer> indicators = new HashSet<>();
      int int2 = 0;
      int int1 = 0;

      // Ids may arrive in any order. A repeated id keeps the last value, and an absent id leaves
      // its int at 0 and out of the set, so a saved set {1, 3} with values 5 and 9 reads back as
      // 5, 0, 9 with set {1, 3}.
      while(parcel.dataPosition() < end) {
         int header = ac.a(parcel);
         switch(ac.a(header)) {
         case 1:
            int1 = ac.f(parcel, header);
            indicators.add(Integer.valueOf(1));
            break;
         case 2:
            int2 = ac.f(parcel, header);
            indicators.add(Integer.valueOf(2));
            break;
         case 3:
            int3 = ac.f(parcel, header);
            indicators.add(Integer.valueOf(3));
            break;
         default:
            ac.b(parcel, header);
         }
      }

      if(parcel.dataPosition() != end) {
         throw new ac.a("Overread allowed size end=" + end, parcel);
      } else {
         eq.a result = new eq.a(indicators, int1, int2, int3);
         return result;
      }
   }

   public eq.a[] createArray(int size) {
      return new eq.a[size];
   }

   @Override
   public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public Object[] newArray(int size) {
      return createArray(size);
   }
}
