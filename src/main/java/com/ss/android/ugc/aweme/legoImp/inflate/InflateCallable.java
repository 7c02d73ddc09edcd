/*
 * Wraps a call to X2CBaseInflate.clearCacheOnMain as a Callable so it can be submitted to the
 * UI-thread executor.
 */
package com.ss.android.ugc.aweme.legoImp.inflate;

import android.app.Activity;

import java.util.concurrent.Callable;

public final class InflateCallable implements Callable {
  public final X2CBaseInflate inflate;
  public final Activity activity;

  public InflateCallable(X2CBaseInflate inflate, Activity activity) {
    this.inflate = inflate;
    this.activity = activity;
  }
  @Override
  public final Object call() {
    // Running on the main thread, this call takes the observer-registering branch of
    // clearCacheOnMain. The Callable's result is always null.
    X2CBaseInflate.clearCacheOnMain(this.inflate, this.activity);
    return null;
  }
}
