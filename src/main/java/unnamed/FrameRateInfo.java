/*
 * Parcelable metadata entry holding a capture frame rate and a temporal layer count. writeToParcel
 * and the Parcel constructor must keep the same order, float then int, or the fields swap on read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FrameRateInfo implements MetadataEntry {
    public static final Parcelable.Creator<FrameRateInfo> CREATOR = new EntryCreator((byte) 16);
    public final float captureFrameRate;
    public final int temporalLayerCount;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj == null || FrameRateInfo.class != obj.getClass()) {
            return false;
        }
        FrameRateInfo frameRateInfo = (FrameRateInfo) obj;
        // Floats compare with ==, so a NaN rate never equals itself.
        return frameRateInfo.captureFrameRate == this.captureFrameRate && frameRateInfo.temporalLayerCount == this.temporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // Same as 31 * (17 * 31 + float hash) + count, with 527 being 17 * 31.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.temporalLayerCount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.temporalLayerCount);
    }

    public FrameRateInfo(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.temporalLayerCount = parcel.readInt();
    }

    /**
     * The count comes before the rate here, the reverse of the parcel order.
     */
    public FrameRateInfo(int temporalLayerCount, float captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }
}
