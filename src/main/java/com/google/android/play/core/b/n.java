package com.google.android.play.core.b;

import app.feed.ValueFactory;
import app.feed.ValueProvider;

public final class n implements ValueFactory {
  public final ValueProvider L;

  public n(ValueProvider provider) {
    this.L = provider;
  }

  /**
   * The provider must yield an s, or the cast throws ClassCastException.
   */
  @Override
  public final Object L() {
    return new m((s) this.L.get());
  }
}
