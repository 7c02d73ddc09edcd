/*
 * Copies rigger lifecycle events onto the shared controller: start and resume set visible, pause
 * clears it, and the other events leave it unchanged.
 */
package app.feed;

public final class FragmentVisibilityListener implements RiggerStateListener {
   public FragmentVisibilityController state;

   public FragmentVisibilityListener(FragmentVisibilityController state) {
      this.state = state;
   }

   @Override
   public final void onCreate() {
   }

   @Override
   public final void onStart() {
      this.state.visible = true;
   }

   @Override
   public final void onResume() {
      this.state.visible = true;
   }

   @Override
   public final void onPause() {
      this.state.visible = false;
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onDestroy() {
   }
}
