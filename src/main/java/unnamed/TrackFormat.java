/*
 * Immutable holder of a track's MIME type, language, label and role flags, stored exactly as
 * passed, nulls included.
 */
package unnamed;

// The fields of a media track that labels and capability checks read.
public final class TrackFormat {
   public final String sampleMimeType;
   public final String language;
   public final String label;
   public final int roleFlags;

   public TrackFormat(String sampleMimeType, String language, String label, int roleFlags) {
      this.sampleMimeType = sampleMimeType;
      this.language = language;
      this.label = label;
      this.roleFlags = roleFlags;
   }
}
