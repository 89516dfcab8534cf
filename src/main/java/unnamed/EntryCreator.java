/*
 * A Parcelable creator for FrameRateInfo: createFromParcel reads one from the parcel whatever kind
 * holds, and newArray returns a FrameRateInfo array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// Raw, so it can be the CREATOR of a metadata type; kind 16 (FrameRateInfo) is the only one.
public final class EntryCreator implements Parcelable.Creator {
   public final byte kind;

   public EntryCreator(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object createFromParcel(Parcel source) {
      return new FrameRateInfo(source);
   }

   @Override
   public Object[] newArray(int size) {
      return new FrameRateInfo[size];
   }
}
