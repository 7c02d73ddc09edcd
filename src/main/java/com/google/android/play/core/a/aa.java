/*
 * Wires the update component from providers, each wrapped by a.a.e.L except the context provider.
 * o supplies the context from m, x builds w, v builds u from the context and w, i builds h, l
 * builds k from u, h and the context, and n passes k through a check.
 */
package com.google.android.play.core.a;

public final class aa implements e {
  public final com.google.android.play.core.a.a.g L;
  public final com.google.android.play.core.a.a.g LB;
  public final com.google.android.play.core.a.a.g LBL;
  public final com.google.android.play.core.a.a.g LC;
  public final com.google.android.play.core.a.a.g LCC;
  public final com.google.android.play.core.a.a.g LCCII;

  public aa(m contextModule) {
    this.L = new o(contextModule);
    this.LB = com.google.android.play.core.a.a.e.L(new x(this.L));
    this.LBL = com.google.android.play.core.a.a.e.L(new v(this.L, this.LB));
    this.LC = com.google.android.play.core.a.a.e.L(new i(this.L));
    this.LCC = com.google.android.play.core.a.a.e.L(new l(this.LBL, this.LC, this.L));
    this.LCCII = com.google.android.play.core.a.a.e.L(new n(this.LCC));
  }

  @Override
  public final b L() {
    // The chain ends with the k built by l, so the cast to b holds.
    return (b) this.LCCII.L();
  }
}
