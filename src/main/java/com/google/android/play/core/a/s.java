/*
 * Callback for completeUpdate. It first runs the base handling in r, then reads "error.code" from
 * the bundle: 0 completes the task with a null result, and any other value fails it with an
 * install a_2 carrying that code.
 */
package com.google.android.play.core.a;

import app.feed.TaskCompletionSource;

import android.os.Bundle;

public final class s extends r {
  public s(u appUpdateService, TaskCompletionSource taskSource) {
    super(appUpdateService, new com.google.android.play.core.a.a.q("OnCompleteUpdateCallback"), taskSource);
  }

  @Override
  public final void L(Bundle bundle) {
    super.L(bundle);
    // A bundle without "error.code" reads as -2, so the task fails with code -2.
    if (bundle.getInt("error.code", -2) != 0) {
      this.L.trySetException(
          new com.google.android.play.core.install.a_2(bundle.getInt("error.code", -2)));
    } else {
      this.L.trySetResult(null);
    }
  }
}
