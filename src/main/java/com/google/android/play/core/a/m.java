/*
 * Holds the Context that o hands out to every provider in aa.
 */
package com.google.android.play.core.a;

import android.content.Context;

public final class m {
  public final Context L;

  public m(Context context) {
    this.L = context;
  }

}
