/*
 * An ad event logger whose interceptor chain is the parent's chain followed by a LogMapFilter
 * tagged "profile_ads" over the app log dependency. It declares no extra event types.
 */
package app.feed;

import com.bytedance.ies.android.base.runtime.depend.IALogDepend;

import java.util.Arrays;

public final class ProfileAdsEnvironment extends BaseAdEventLogger {
   public final AdEventEntry<?>[] emptyArray = new AdEventEntry[0];

   public ProfileAdsEnvironment(Object... args) {
      // The parent always receives an empty array, whatever arguments are given.
      super(Arrays.copyOf(args, 0));
   }

   @Override
   public final MapFilter createInterceptorChain() {
      MapFilter[] filters = new MapFilter[2];
      filters[0] = super.createInterceptorChain();
      IALogDepend depend = AppLogDependProvider.getLogDepend();
      if(depend == null) {
         // The chain cannot be built without a log dependency; in that case this throws with an
         // empty message.
         throw new IllegalArgumentException("");
      }

      filters[1] = new LogMapFilter(depend, "profile_ads");
      return new ChainedMapFilter(filters[0], filters[1]);
   }

   @Override
   public final AdEventEntry<?>[] getExtraTypes() {
      return this.emptyArray;
   }
}
