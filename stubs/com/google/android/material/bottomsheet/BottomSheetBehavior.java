// Stands in for Material BottomSheetBehavior: y is the sheet state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
   public int y;
}
