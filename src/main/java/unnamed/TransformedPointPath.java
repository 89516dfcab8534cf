/*
 * Adds a line to a point given in untransformed coordinates: the path is mapped back through the
 * inverse held in the inherited matrix, extended, then transformed again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class TransformedPointPath extends PathOperation {
   public float pointX;
   public float pointY;

   @Override
   public final void applyToPath(Matrix transform, Path path) {
      Matrix inverse = this.matrix;
      transform.invert(inverse);
      path.transform(inverse);
      path.lineTo(this.pointX, this.pointY);
      path.transform(transform);
   }
}
