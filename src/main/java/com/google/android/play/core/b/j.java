/*
 * Chains factories for one context: LB returns the context, LBL comes from o's logger factory, LC
 * from u, which builds s from both, and L from n, which builds the m client from LC. Each one
 * except LB is passed through e.L.
 */
package com.google.android.play.core.b;

import android.content.Context;

/** Wires the providers behind the integrity token client. */
public final class j {
  public final com.google.android.play.core.a.a.g LB;
  public final com.google.android.play.core.a.a.g LBL;
  public final com.google.android.play.core.a.a.g LC;
  public final com.google.android.play.core.a.a.g L;

  public j(Context context) {
    this.LB = () -> context;
    this.LBL = com.google.android.play.core.a.a.e.L(o.L);
    this.LC = com.google.android.play.core.a.a.e.L(new u(this.LB, this.LBL));
    this.L = com.google.android.play.core.a.a.e.L(new n(this.LC));
  }
}
