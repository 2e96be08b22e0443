/*
 * Carries a list of names and a list of androidx.fragment.app.b items through a Parcel.
 * writeToParcel writes names and then fragments, and the Parcel constructor reads them back in the
 * same order, so the two must be changed together.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressLint("BanParcelableUsage")
public class BackStackState implements Parcelable {
   public final List<String> names;
   public final List<androidx.fragment.app.b> fragments;

   public static final Creator<BackStackState> CREATOR = new Creator<BackStackState>() {
      public BackStackState createFromParcel(Parcel in) {
         return new BackStackState(in);
      }

      public BackStackState[] newArray(int size) {
         return new BackStackState[size];
      }
   };

   public BackStackState(Parcel in) {
      names = in.createStringArrayList();
      fragments = in.createTypedArrayList(androidx.fragment.app.b.CREATOR);
   }

   public int describeContents() {
      // Zero reports no special contents, such as file descriptors.
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeStringList(names);
      dest.writeTypedList(fragments);
   }
}
