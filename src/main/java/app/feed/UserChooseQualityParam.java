/*
 * Portrait parameter user_choose_quality_mode. Its value is the SimKit service's default mode as a
 * string, and the argument is ignored.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

public final class UserChooseQualityParam implements PortraitItem {

   @Override
   public final String getKey() {
      return "user_choose_quality_mode";
   }

   @Override
   public final String matchesValue(String key) {
      return String.valueOf(SimKitServiceLocator.getService().getDefaultMode());
   }
}
