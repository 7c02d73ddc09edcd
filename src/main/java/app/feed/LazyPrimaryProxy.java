/*
 * Forwards getPrimary and getSecondary to the player's media provider. The provider is looked up
 * through the dispatcher only while PlayerFlags.isActive holds and is cached once found. When the
 * flag is off or no provider is found, both methods return null.
 */
package app.feed;

public final class LazyPrimaryProxy implements DualPlayerProvider {
   public DualPlayerProvider delegate;
   public PlayerFlags dispatcher;

   public LazyPrimaryProxy(PlayerFlags dispatcher) {
      this.dispatcher = dispatcher;
   }

   private final DualPlayerProvider resolveDelegate() {
      DualPlayerProvider provider;
      if(PlayerFlags.isActive) {
         // A missing player or provider leaves delegate null, so each call retries the lookup
         // until one succeeds. After that the cached provider is used, even if the player changes.
         if(this.delegate == null) {
            PlayerEngine player = this.dispatcher.player;
            provider = null;
            if(player != null) {
               DualPlayerProvider mediaProvider = player.getMediaProvider();
               if(mediaProvider != null) {
                  provider = mediaProvider;
               }
            }

            this.delegate = provider;
         }

         provider = this.delegate;
      } else {
         provider = null;
      }

      return provider;
   }

   public final Player getPrimary() {
      Player primary;
      if(PlayerFlags.isActive) {
         DualPlayerProvider provider = this.resolveDelegate();
         if(provider != null) {
            primary = provider.getPrimary();
            return primary;
         }
      }

      primary = null;
      return primary;
   }

   public final VideoModel getSecondary() {
      VideoModel secondary;
      if(PlayerFlags.isActive) {
         DualPlayerProvider provider = this.resolveDelegate();
         if(provider != null) {
            secondary = provider.getSecondary();
            return secondary;
         }
      }

      secondary = null;
      return secondary;
   }
}
