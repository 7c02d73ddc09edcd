package com.google.android.play.core.b;

import app.feed.ServiceLogger;
import app.feed.ValueFactory;
import app.feed.ValueProvider;

import android.content.Context;

public final class u implements ValueFactory {
  public final ValueProvider L;
  public final ValueProvider LB;

  public u(ValueProvider provider, ValueProvider provider2) {
    this.L = provider;
    this.LB = provider2;
  }

  /**
   * Reads the context from L and the logger from LB. Either cast throws if a provider yields
   * another type.
   */
  @Override
  public final Object L() {
    return new s((Context) this.L.get(), (ServiceLogger) this.LB.get());
  }
}
