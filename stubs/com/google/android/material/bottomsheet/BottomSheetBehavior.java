// Stands in for Material BottomSheetBehavior, with just its sheet state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
   public int state;
}
