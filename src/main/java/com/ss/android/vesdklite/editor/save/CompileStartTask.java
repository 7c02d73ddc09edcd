package com.ss.android.vesdklite.editor.save;

import app.feed.EncodeController;

import com.ss.android.vesdklite.log.LELogcat;

/**
 * Opens the export. It takes the session's shared context, starts the writer with it and adds a
 * video and an audio track for whichever readers exist. On success it lets both encode tasks run.
 */
public final class CompileStartTask implements Runnable {
  public final EncodeController controller;

  public CompileStartTask(EncodeController paramEncodeController) {
    this.controller = paramEncodeController;
  }
  
  @Override
  public final void run() {
    LELogcat.Log(2, "VEEncodeController", "pCompileBegin");
    this.controller.eglContext = this.controller.encodeSession.getSharedContext();
    int i = this.controller.writer.onPacket(this.controller.eglContext);
    if (i < 0) {
      // On either early return the two frameSignal permits are not released.
      EncodeController.setError(this.controller, i, "init writer error");
      return;
    } 
    // The init and track results are summed, and a negative total aborts; for example, 0, 0 and -1
    // give -1.
    int j = i;
    if (this.controller.videoTrackReader != null)
      j = i + this.controller.writer.addVideoTrack(this.controller.videoTrackReader.extractor.getTrackFormat(this.controller.videoTrackIndex)); 
    i = j;
    if (this.controller.audioTrackReader != null)
      i = j + this.controller.writer.addAudioTrack(this.controller.audioTrackReader.extractor.getTrackFormat(this.controller.audioTrackIndex)); 
    if (i < 0) {
      EncodeController.setError(this.controller, i, "create stream error");
      return;
    } 
    // Lets the audio and video encode tasks start.
    this.controller.frameSignal.release(2);
  }
}
