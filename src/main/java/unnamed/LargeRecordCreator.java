/*
 * Moves an ed record of 55 optional fields (ids 1 to 56, with no id 35) between a Parcel and an
 * object. saveToParcel checks each id against the set from item.e() and writes the present ones
 * between paired header calls, as tagged ints, doubles, strings, a string list, nested parcelables
 * or typed lists. readFromParcel reads tagged entries up to an end position and fills one local
 * per id. It records every id it sees and passes that set, with all 55 values, to the ed
 * constructor. The Parcelable.Creator methods forward to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ac;
import com.google.android.gms.internal.ed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LargeRecordCreator implements Parcelable.Creator {
   // Writes only the fields whose ids are in the item's set of present fields.
   public static void saveToParcel(ed item, Parcel parcel, int flags) {
      // headerStart is kept until the closing finishObjectHeader call, so every field write falls
      // between the two calls.
      int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
      // Only this set decides what is written, and a getter whose id is missing is never called.
      // An empty set writes no fields, just the header pair. Ids are looked up as boxed Integers,
      // and a null set would throw NullPointerException on the first contains.
      Set<Integer> indicators = item.e();
      // Each id here must be written with the same kind of write that the reader's case for that
      // id expects, because the reader picks how to read an entry from its id alone.
      if(indicators.contains(Integer.valueOf(1))) {
         SafeParcelWriter.writeInt(parcel, 1, item.f());
      }

      if(indicators.contains(Integer.valueOf(2))) {
         // flags is forwarded only to nested-object writes such as this one; the int, double,
         // string and list writes don't take it.
         SafeParcelWriter.writeParcelable(parcel, 2, item.g(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(3))) {
         // Id 3 is the only string list; the reader rebuilds it through ac.x into an
         // ArrayList<String>.
         SafeParcelWriter.writeStringList(parcel, 3, item.h(), true);
      }

      if(indicators.contains(Integer.valueOf(4))) {
         SafeParcelWriter.writeParcelable(parcel, 4, item.i(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(5))) {
         SafeParcelWriter.writeString(parcel, 5, item.j(), true);
      }

      if(indicators.contains(Integer.valueOf(6))) {
         SafeParcelWriter.writeString(parcel, 6, item.k(), true);
      }

      if(indicators.contains(Integer.valueOf(7))) {
         SafeParcelWriter.writeString(parcel, 7, item.l(), true);
      }

      if(indicators.contains(Integer.valueOf(8))) {
         // Ids 8, 10, 12, 19 and 41 are typed lists. Each is read back through ac.c with ed.a_3,
         // the same argument the reader uses for single nested objects.
         SafeParcelWriter.writeTypedList(parcel, 8, item.m(), true);
      }

      if(indicators.contains(Integer.valueOf(9))) {
         SafeParcelWriter.writeInt(parcel, 9, item.n());
      }

      if(indicators.contains(Integer.valueOf(10))) {
         SafeParcelWriter.writeTypedList(parcel, 10, item.o(), true);
      }

      if(indicators.contains(Integer.valueOf(11))) {
         SafeParcelWriter.writeParcelable(parcel, 11, item.p(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(12))) {
         SafeParcelWriter.writeTypedList(parcel, 12, item.q(), true);
      }

      if(indicators.contains(Integer.valueOf(13))) {
         SafeParcelWriter.writeString(parcel, 13, item.r(), true);
      }

      if(indicators.contains(Integer.valueOf(14))) {
         SafeParcelWriter.writeString(parcel, 14, item.s(), true);
      }

      if(indicators.contains(Integer.valueOf(15))) {
         SafeParcelWriter.writeParcelable(parcel, 15, item.t(), flags, true);
      }

      // From here on, ids are not written in ascending order: 17 comes before 16, 34 before 32,
      // and 51 down to 48. The reader matches entries by id, so this order doesn't change the
      // rebuilt ed. For a set {16, 17}, the parcel holds 17 then 16, and each lands in its own
      // local.
      if(indicators.contains(Integer.valueOf(17))) {
         SafeParcelWriter.writeString(parcel, 17, item.v(), true);
      }

      if(indicators.contains(Integer.valueOf(16))) {
         SafeParcelWriter.writeString(parcel, 16, item.u(), true);
      }

      if(indicators.contains(Integer.valueOf(19))) {
         SafeParcelWriter.writeTypedList(parcel, 19, item.x(), true);
      }

      if(indicators.contains(Integer.valueOf(18))) {
         SafeParcelWriter.writeString(parcel, 18, item.w(), true);
      }

      if(indicators.contains(Integer.valueOf(21))) {
         SafeParcelWriter.writeString(parcel, 21, item.z(), true);
      }

      if(indicators.contains(Integer.valueOf(20))) {
         SafeParcelWriter.writeString(parcel, 20, item.y(), true);
      }

      if(indicators.contains(Integer.valueOf(23))) {
         SafeParcelWriter.writeString(parcel, 23, item.B(), true);
      }

      if(indicators.contains(Integer.valueOf(22))) {
         SafeParcelWriter.writeString(parcel, 22, item.A(), true);
      }

      if(indicators.contains(Integer.valueOf(25))) {
         SafeParcelWriter.writeString(parcel, 25, item.D(), true);
      }

      if(indicators.contains(Integer.valueOf(24))) {
         SafeParcelWriter.writeString(parcel, 24, item.C(), true);
      }

      if(indicators.contains(Integer.valueOf(27))) {
         SafeParcelWriter.writeString(parcel, 27, item.F(), true);
      }

      if(indicators.contains(Integer.valueOf(26))) {
         SafeParcelWriter.writeString(parcel, 26, item.E(), true);
      }

      if(indicators.contains(Integer.valueOf(29))) {
         SafeParcelWriter.writeParcelable(parcel, 29, item.H(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(28))) {
         SafeParcelWriter.writeString(parcel, 28, item.G(), true);
      }

      if(indicators.contains(Integer.valueOf(31))) {
         SafeParcelWriter.writeString(parcel, 31, item.J(), true);
      }

      if(indicators.contains(Integer.valueOf(30))) {
         SafeParcelWriter.writeString(parcel, 30, item.I(), true);
      }

      // No id 35 is written anywhere, and the constructor call in readFromParcel has no slot for
      // it, so double36 directly follows item34 there.
      if(indicators.contains(Integer.valueOf(34))) {
         SafeParcelWriter.writeParcelable(parcel, 34, item.M(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(32))) {
         SafeParcelWriter.writeString(parcel, 32, item.K(), true);
      }

      if(indicators.contains(Integer.valueOf(33))) {
         SafeParcelWriter.writeString(parcel, 33, item.L(), true);
      }

      // Ids 36 and 38 are the only doubles; the reader reads them with ac.j and leaves them at 0.0
      // when absent.
      if(indicators.contains(Integer.valueOf(38))) {
         SafeParcelWriter.writeDouble(parcel, 38, item.P());
      }

      if(indicators.contains(Integer.valueOf(39))) {
         SafeParcelWriter.writeString(parcel, 39, item.Q(), true);
      }

      if(indicators.contains(Integer.valueOf(36))) {
         SafeParcelWriter.writeDouble(parcel, 36, item.N());
      }

      if(indicators.contains(Integer.valueOf(37))) {
         SafeParcelWriter.writeParcelable(parcel, 37, item.O(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(42))) {
         SafeParcelWriter.writeString(parcel, 42, item.T(), true);
      }

      if(indicators.contains(Integer.valueOf(43))) {
         SafeParcelWriter.writeString(parcel, 43, item.U(), true);
      }

      if(indicators.contains(Integer.valueOf(40))) {
         SafeParcelWriter.writeParcelable(parcel, 40, item.R(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(41))) {
         SafeParcelWriter.writeTypedList(parcel, 41, item.S(), true);
      }

      if(indicators.contains(Integer.valueOf(46))) {
         SafeParcelWriter.writeParcelable(parcel, 46, item.X(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(47))) {
         SafeParcelWriter.writeString(parcel, 47, item.Y(), true);
      }

      if(indicators.contains(Integer.valueOf(44))) {
         SafeParcelWriter.writeString(parcel, 44, item.V(), true);
      }

      if(indicators.contains(Integer.valueOf(45))) {
         SafeParcelWriter.writeString(parcel, 45, item.W(), true);
      }

      if(indicators.contains(Integer.valueOf(51))) {
         SafeParcelWriter.writeString(parcel, 51, item.ac(), true);
      }

      if(indicators.contains(Integer.valueOf(50))) {
         SafeParcelWriter.writeParcelable(parcel, 50, item.ab(), flags, true);
      }

      if(indicators.contains(Integer.valueOf(49))) {
         SafeParcelWriter.writeString(parcel, 49, item.aa(), true);
      }

      if(indicators.contains(Integer.valueOf(48))) {
         SafeParcelWriter.writeString(parcel, 48, item.Z(), true);
      }

      if(indicators.contains(Integer.valueOf(55))) {
         SafeParcelWriter.writeString(parcel, 55, item.ag(), true);
      }

      if(indicators.contains(Integer.valueOf(54))) {
         SafeParcelWriter.writeString(parcel, 54, item.af(), true);
      }

      if(indicators.contains(Integer.valueOf(53))) {
         SafeParcelWriter.writeString(parcel, 53, item.ae(), true);
      }

      if(indicators.contains(Integer.valueOf(52))) {
         SafeParcelWriter.writeString(parcel, 52, item.ad(), true);
      }

      if(indicators.contains(Integer.valueOf(56))) {
         SafeParcelWriter.writeString(parcel, 56, item.ah(), true);
      }

      // Closes the pair opened with headerStart; it runs after the last field whatever the set
      // held.
      SafeParcelWriter.finishObjectHeader(parcel, headerStart);
   }

   /**
    * Rebuilds an ed starting at the parcel's current position. Entries are consumed one at a time
    * while the position is below end, and the value ac.a(header) yields is matched against the
    * same ids the writer uses. The position must finish exactly at end, or an exception is thrown
    * instead of returning.
    */
   public ed readFromParcel(Parcel parcel) {
      // end bounds both the read loop and the final check, and it is taken before any entry is
      // read.
      int end = ac.b(parcel);
      // The set starts empty and gains an id only when that id's case runs, so the ed receives
      // exactly the known ids found in the parcel.
      Set<Integer> indicators = new HashSet<>();
      // Every local starts at null, 0 or 0.0. A field whose id never appears keeps that default,
      // and a repeated id keeps only its last value.
      int int1 = 0;
      ed item2 = null;
      ArrayList<String> strings3 = null;
      ed item4 = null;
      String string5 = null;
      String string6 = null;
      String string7 = null;
      ArrayList items8 = null;
      int int9 = 0;
      ArrayList items10 = null;
      ed item11 = null;
      ArrayList items12 = null;
      String string13 = null;
      String string14 = null;
      ed item15 = null;
      String string16 = null;
      String string17 = null;
      String string18 = null;
      ArrayList items19 = null;
      String string20 = null;
      String string21 = null;
      String string22 = null;
      String string23 = null;
      String string24 = null;
      String string25 = null;
      String string26 = null;
      String string27 = null;
      String string28 = null;
      ed item29 = null;
      String string30 = null;
      String string31 = null;
      String string32 = null;
      String string33 = null;
      ed item34 = null;
      // Because ints default to 0 and doubles to 0.0, a present field holding zero matches an
      // absent one everywhere except in indicators.
      double double36 = 0.0D;
      ed item37 = null;
      double double38 = 0.0D;
      String string39 = null;
      ed item40 = null;
      ArrayList items41 = null;
      String string42 = null;
      String string43 = null;
      String string44 = null;
      String string45 = null;
      ed item46 = null;
      String string47 = null;
      String string48 = null;
      String string49 = null;
      ed item50 = null;
      String string51 = null;
      String string52 = null;
      String string53 = null;
      String string54 = null;
      String string55 = null;
      String string56 = null;

      // Entries are read in whatever order the parcel holds them, which is why the writer's
      // out-of-order ids still reach the right locals.
      while(parcel.dataPosition() < end) {
         // Each pass takes one header with ac.a(parcel), then reads that entry's value with the
         // reader chosen by its id.
         int header = ac.a(parcel);
         switch(ac.a(header)) {
         case 1:
            int1 = ac.f(parcel, header);
            indicators.add(Integer.valueOf(1));
            break;
         case 2:
            // Single nested objects (ids 2, 4, 11, 15, 29, 34, 37, 40, 46 and 50) are all read
            // with ac.a and ed.a_3 and held as ed values.
            item2 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(2));
            break;
         case 3:
            strings3 = ac.x(parcel, header);
            indicators.add(Integer.valueOf(3));
            break;
         case 4:
            item4 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(4));
            break;
         case 5:
            // Every id not read as an int, double, list or nested object is a string read with
            // ac.l; an absent one stays null.
            string5 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(5));
            break;
         case 6:
            string6 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(6));
            break;
         case 7:
            string7 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(7));
            break;
         case 8:
            items8 = ac.c(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(8));
            break;
         case 9:
            // Ids 1 and 9 are the only ints, both read with ac.f.
            int9 = ac.f(parcel, header);
            indicators.add(Integer.valueOf(9));
            break;
         case 10:
            items10 = ac.c(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(10));
            break;
         case 11:
            item11 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(11));
            break;
         case 12:
            items12 = ac.c(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(12));
            break;
         case 13:
            string13 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(13));
            break;
         case 14:
            string14 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(14));
            break;
         case 15:
            item15 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(15));
            break;
         case 16:
            string16 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(16));
            break;
         case 17:
            string17 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(17));
            break;
         case 18:
            string18 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(18));
            break;
         case 19:
            items19 = ac.c(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(19));
            break;
         case 20:
            string20 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(20));
            break;
         case 21:
            string21 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(21));
            break;
         case 22:
            string22 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(22));
            break;
         case 23:
            string23 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(23));
            break;
         case 24:
            string24 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(24));
            break;
         case 25:
            string25 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(25));
            break;
         case 26:
            string26 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(26));
            break;
         case 27:
            string27 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(27));
            break;
         case 28:
            string28 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(28));
            break;
         case 29:
            item29 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(29));
            break;
         case 30:
            string30 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(30));
            break;
         case 31:
            string31 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(31));
            break;
         case 32:
            string32 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(32));
            break;
         case 33:
            string33 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(33));
            break;
         case 34:
            item34 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(34));
            break;
         case 36:
            double36 = ac.j(parcel, header);
            indicators.add(Integer.valueOf(36));
            break;
         case 37:
            item37 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(37));
            break;
         case 38:
            double38 = ac.j(parcel, header);
            indicators.add(Integer.valueOf(38));
            break;
         case 39:
            string39 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(39));
            break;
         case 40:
            item40 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(40));
            break;
         case 41:
            items41 = ac.c(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(41));
            break;
         case 42:
            string42 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(42));
            break;
         case 43:
            string43 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(43));
            break;
         case 44:
            string44 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(44));
            break;
         case 45:
            string45 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(45));
            break;
         case 46:
            item46 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(46));
            break;
         case 47:
            string47 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(47));
            break;
         case 48:
            string48 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(48));
            break;
         case 49:
            string49 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(49));
            break;
         case 50:
            item50 = ac.a(parcel, header, ed.a_3);
            indicators.add(Integer.valueOf(50));
            break;
         case 51:
            string51 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(51));
            break;
         case 52:
            string52 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(52));
            break;
         case 53:
            string53 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(53));
            break;
         case 54:
            string54 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(54));
            break;
         case 55:
            string55 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(55));
            break;
         case 56:
            string56 = ac.l(parcel, header);
            indicators.add(Integer.valueOf(56));
            break;
         default:
            // Ids with no case here, such as 35 or anything above 56, go to ac.b(parcel, header)
            // and are left out of indicators, so they never reach the ed.
            ac.b(parcel, header);
         }
      }

      // The loop stops once the position reaches or passes end. If an entry's read carried the
      // position beyond end, this check throws ac.a rather than returning a partly read ed.
      if(parcel.dataPosition() != end) {
         throw new ac.a("Overread allowed size end=" + end, parcel);
      } else {
         // After the set, the arguments follow ascending id order and skip 35, so a new field
         // needs a new case, a new local and a matching slot here. For a parcel holding only ids 1
         // and 36, with values 7 and 2.5, the call gets the set {1, 36} and 7. It then gets null
         // or 0 everywhere except 2.5 in the double36 slot.
         ed result = new ed(indicators, int1, item2, strings3, item4, string5, string6, string7, items8, int9, items10, item11, items12, string13, string14, item15, string16, string17, string18, items19, string20, string21, string22, string23, string24, string25, string26, string27, string28, item29, string30, string31, string32, string33, item34, double36, item37, double38, string39, item40, items41, string42, string43, string44, string45, item46, string47, string48, string49, item50, string51, string52, string53, string54, string55, string56);
         return result;
      }
   }

   /**
    * Returns a typed array of size slots, all null; a negative size throws
    * NegativeArraySizeException.
    */
   public ed[] createArray(int size) {
      return new ed[size];
   }

   /**
    * Parcelable.Creator is implemented here without a type argument, so these overrides return
    * Object and Object[] while delegating to the typed methods.
    */
   @Override
   public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
   }

   @Override
   public Object[] newArray(int size) {
      return createArray(size);
   }
}
