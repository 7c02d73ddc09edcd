/*
 * Loads the legacy SimKit service by class name through ReflectiveServiceLoader and casts the
 * result, on every call.
 */
package com.ss.android.ugc.aweme.simkit;

import app.feed.LegacySimKitService;
import app.feed.ReflectiveServiceLoader;

public final class LegacyServiceLocator {

   public static LegacySimKitService getLegacyService(){
      return ((LegacySimKitService)ReflectiveServiceLoader.load( "com.ss.android.ugc.aweme.simkit.impl.SimKitLegacyService"));
   }
}
