package com.google.android.play.core.b;

import android.content.Context;

import java.util.Objects;

/** Holds the shared {@link j}. */
public final class l {
  /**
   * Returns the shared {@link j}, creating it on first use.
   * @param instance a context; its application context is used when available.
   */
  public static j L(Context instance) {
    // The class lock makes creation happen once across threads. Later calls return that same j and
    // ignore their context.
    synchronized (l.class) {
      if (l.L == null) {
        i componentBuilder = new i((byte) 0);
        // The application context is used when non-null.
        Context applicationContext = instance.getApplicationContext();
        if (applicationContext != null) {
          instance = applicationContext;
        }
        Objects.requireNonNull(instance);
        componentBuilder.L = instance;
        l.L = componentBuilder.L();
      }
      return l.L;
    }
  }
  public static j L;
}
