/*
 * Builds one process-wide e the first time it is asked and returns the cached one afterwards. The
 * method is synchronized, so concurrent first calls create only one component.
 */
package com.google.android.play.core.a;

import android.content.Context;

public final class g {
  public static e L;

  public static synchronized e L(Context context) {
    if (L == null) {
      f appUpdateComponentBuilder = new f((byte) 0);
      // The context is kept in a static singleton, so the application context is preferred; the
      // given context is the fallback when it is null.
      Context token = context.getApplicationContext();
      if (token == null)
        token = context;
      appUpdateComponentBuilder.L = new m(token);
      if (appUpdateComponentBuilder.L != null) {
        L = new aa(appUpdateComponentBuilder.L);
      } else {
        String.valueOf(m.class.getCanonicalName());
        throw new IllegalStateException("");
      }
    }
    return L;
  }

}
