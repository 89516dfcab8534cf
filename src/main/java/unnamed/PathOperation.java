/*
 * Base for path-building steps; each subclass appends to a path under a transform passed per call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/** One step that extends a path; matrix is scratch space for it. */
public abstract class PathOperation {
   public final Matrix matrix = new Matrix();

   public abstract void applyToPath(Matrix transform, Path path);
}
