/*
 * Runnable that closes the camera and then opens its closeCondition, so a thread blocked on that
 * condition resumes only after the close.
 */
package com.ss.android.vesdklite.record.camera;

import app.feed.CameraController;

public final class CameraOpenTask implements Runnable {
  public final CameraController camera;

  public CameraOpenTask(CameraController camera) {
    this.camera = camera;
  }

  @Override public final void run() {
    camera.closeCamera();
    camera.closeCondition.open();
  }
}
