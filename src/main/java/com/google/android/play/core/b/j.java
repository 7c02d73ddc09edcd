package com.google.android.play.core.b;

import app.feed.CachingProvider;
import app.feed.InstanceProvider;
import app.feed.ValueProvider;

import android.content.Context;

/** Wires the providers behind the integrity token client. */
public final class j {
  public final ValueProvider LB;
  public final ValueProvider LBL;
  public final ValueProvider LC;
  public final ValueProvider L;

  /**
   * Built in dependency order. u reads LB and LBL, and n reads LC, so each must exist before its
   * reader.
   */
  public j(Context context) {
    this.LB = new InstanceProvider(context);
    this.LBL = CachingProvider.wrap(o.L);
    this.LC = CachingProvider.wrap(new u(this.LB, this.LBL));
    this.L = CachingProvider.wrap(new n(this.LC));
  }
}
