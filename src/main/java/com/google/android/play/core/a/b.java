package com.google.android.play.core.a;

import app.feed.Task;

import android.app.Activity;

/**
 * Provides methods to check for updates and to register/unregister for update listeners.
 */
public interface b {
  Task<a_2> LB();

  void L(com.google.android.play.core.install.b installStateUpdatedListener);

  void LB(com.google.android.play.core.install.b installStateUpdatedListener);

  /**
   * Returns true only when the update flow was actually launched.
   */
  boolean L(
      a_2 appUpdateInfo, Activity activity);

  Task<Void> L();
}
