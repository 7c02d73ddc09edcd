package com.ss.android.ugc.aweme.simkit;

import app.feed.ReflectiveServiceLoader;
import app.feed.SimKitApi;

public final class SimKitServiceLocator {

  /**
   * Resolves the service by a class-name string. Renaming or moving SimKitService breaks this
   * lookup without a compile error.
   */
  public static SimKitApi getService(){
    return ((SimKitApi)ReflectiveServiceLoader.load("com.ss.android.ugc.aweme.simkit.SimKitService"));
  }

  /** The same service, under the shorter name some callers use. */
  public static SimKitApi get(){
    return getService();
  }

  /** The same service, under the name the nearby transfer callbacks use. */
  public static SimKitApi getInstance(){
    return getService();
  }
}
