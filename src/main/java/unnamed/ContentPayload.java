/*
 * Wraps a ContentSource, kept by reference and not copied.
 */
package unnamed;

public final class ContentPayload {
   public final ContentSource content;

   public ContentPayload(ContentSource content) {
      this.content = content;
   }
}
