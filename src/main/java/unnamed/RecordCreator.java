/*
 * Moves an ef record between a Parcel and an object: an int at id 1, strings at ids 2, 5 and 7,
 * and nested objects at ids 4 and 6. saveToParcel writes, in ascending order, only the ids found
 * in item.e(), between paired header calls. readFromParcel collects entries up to an end position
 * and tracks which ids appeared. It then builds the ef from that set and the six values. The two
 * Parcelable.Creator methods forward to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ac;
import com.google.android.gms.internal.ed;
import com.google.android.gms.internal.ef;

import java.util.HashSet;
import java.util.Set;

public class RecordCreator implements Parcelable.Creator {
   // Writes only the fields whose ids are in the item's set of present fields.
   public static void saveToParcel(ef item, Parcel parcel, int flags) {
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      Set<Integer> indicators = item.e();
      if(indicators.contains(Integer.valueOf(1))) {
         SafeParcelWriter.writeInt(parcel, 1, item.f());
      }

      if(indicators.contains(Integer.valueOf(2))) {
         SafeParcelWriter.writeString(parcel, 2, item.g(), true);
      }

      // No id 3 is written, and the reader has no case for it.
      if(indicators.contains(Integer.valueOf(4))) {
         SafeParcelWriter.writeParcelable(parcel, 4, item.h(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(5))) {
         SafeParcelWriter.writeString(parcel, 5, item.i(), true);
      }

      if(indicators.contains(Integer.valueOf(6))) {
         SafeParcelWriter.writeParcelable(parcel, 6, item.j(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(7))) {
         SafeParcelWriter.writeString(parcel, 7, item.k(), true);
      }

      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }

   public ef readFromParcel(Parcel parcel) {
      String string7 = null;
      int end = ac.b(parcel);
      Set<Integer> indicators = new HashSet<>();
      int int1 = 0;
      ed item6 = null;
      String string5 = null;
      ed item4 = null;
      String string2 = null;

      while(parcel.dataPosition() < end) {
         int header = ac.a(parcel);
         switch(ac.a(header)) {
         case 1:
            int1 = ac.f(parcel, header);
            indicators.add(Integer.valueOf(1));
            break;
         case 2:
            string2 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(2));
            break;
         case 4:
            // Ids 4 and 6 come back as ed values read with ed.a_3; on the writing side they come
            // from item.h() and item.j().
            item4 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(4));
            break;
         case 5:
            string5 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(5));
            break;
         case 6:
            item6 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(6));
            break;
         case 7:
            string7 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(7));
            break;
         // An unknown id is passed to ac.b(parcel, header) and never added to indicators.
         default:
            ac.b(parcel, header);
            break;
         }
      }

      // The loop ends once the position reaches end. Landing past it means an entry's read ran
      // beyond the record, and that throws instead of building an ef.
      if(parcel.dataPosition() != end) {
         throw new ac.a("Overread allowed size end=" + end, parcel);
      } else {
         // Absent ids leave their value null or 0 and out of the set; a repeated id keeps its last
         // value.
         ef result = new ef(indicators, int1, string2, item4, string5, item6, string7);
         return result;
      }
   }

   public ef[] createArray(int size) {
      return new ef[size];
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
