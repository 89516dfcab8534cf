/*
 * A metadata item that can be written to and read from a Parcel.
 */
package unnamed;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
}
