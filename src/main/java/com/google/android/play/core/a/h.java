package com.google.android.play.core.a;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the listeners that are told of the progress of an app update install.
 */
public final class h {
  public final Context L;
  public final Set<com.google.android.play.core.install.b> LB = new CopyOnWriteArraySet<>();

  public h(Context context) {
    this.L = context;
  }

  public final void L(com.google.android.play.core.install.b listener) {
    LB.add(listener);
  }

  public final void LB(com.google.android.play.core.install.b listener) {
    LB.remove(listener);
  }
}
