/*
 * Lifecycle delegate that forwards onStart and onStop to the player's own lifecycle delegate. It
 * does so only while PlayerFlags.isActive is set, fetching that delegate through the dispatcher's
 * player on first use and caching it.
 */
package app.feed;

public final class LazyDelegateProxy implements LifecycleDelegate {
   public LifecycleDelegate delegate;
   public PlayerFlags dispatcher;

   public LazyDelegateProxy(PlayerFlags dispatcher) {
      this.dispatcher = dispatcher;
   }

   private final LifecycleDelegate resolveDelegate() {
      LifecycleDelegate resolved;
      if(PlayerFlags.isActive) {
         // A null lookup leaves the cache null, so the player is asked again on the next call. A
         // non-null delegate is kept, even if the dispatcher's player changes later.
         if(this.delegate == null) {
            PlayerEngine player = this.dispatcher.player;
            if(player != null) {
               resolved = player.getLifecycleDelegate();
            } else {
               resolved = null;
            }

            this.delegate = resolved;
         }

         resolved = this.delegate;
      } else {
         resolved = null;
      }

      return resolved;
   }

   public final void onStart() {
      if(PlayerFlags.isActive) {
         LifecycleDelegate resolved = this.resolveDelegate();
         if(resolved != null) {
            resolved.onStart();
         }
      }

   }

   public final void onStop() {
      if(PlayerFlags.isActive) {
         LifecycleDelegate resolved = this.resolveDelegate();
         if(resolved != null) {
            resolved.onStop();
         }
      }

   }
}
