package com.google.android.play.core.a;

import android.content.Context;

/**
 * Factory class for {@link b}.
 */
public final class c {
  /**
   * Returns the manager from the component that g builds on the first call.
   */
  public static b L(Context context) {
    return g.L(context).L();
  }
}
