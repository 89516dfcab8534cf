/*
 * Pairs a dialog with its dismiss listener so both travel together; both fields are final and set
 * only by the constructor.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog and the listener that TaskRunnable kind 2 tells of its dismissal. */
public final class DismissableDialog {
   public final DialogInterface.OnDismissListener dismissListener;
   public final DialogInterface dialog;

   public DismissableDialog(DialogInterface.OnDismissListener dismissListener, DialogInterface dialog) {
      this.dismissListener = dismissListener;
      this.dialog = dialog;
   }
}
