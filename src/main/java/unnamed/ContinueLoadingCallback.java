/*
 * Called with the LoadingSource, such as a ChildPeriod, that asks to load more.
 */
package unnamed;

public interface ContinueLoadingCallback {
   void onContinueLoadingRequested(LoadingSource source);
}
