package com.ss.android.vesdklite.editor.save;

import app.feed.EncodeController;
import app.feed.EncodedSample;
import app.feed.MediaEngineState;

import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Video half of an export. It drains rendered texture frames from the session queue through the
 * controller. It then copies encoded samples from the source video track to the writer, source by
 * source, reporting progress, and finally frees one stopSignal permit for the finish task.
 */
public final class VideoEncodeTask implements Runnable {
  public final EncodeController controller;

  public VideoEncodeTask(EncodeController paramEncodeController) {
    this.controller = paramEncodeController;
  }
  
  @Override
  public final void run() {
    EncodeController.waitForFrame(this.controller);
    LELogcat.Log(2, "VEEncodeController", "encode video begin");
    // Makes the shared context current on this thread before any frame texture is handed to the
    // writer.
    this.controller.eglContext.makeCurrent();
    LinkedBlockingQueue<VEFrameLite> linkedBlockingQueue = this.controller.encodeSession.videoFrameQueue;
    VEFrameLite vEFrameLite = null;
    while (this.controller.state == MediaEngineState.STARTED && linkedBlockingQueue != null) {
      try {
        // The 30 ms timeout lets a stop end the loop even when no frame arrives.
        vEFrameLite = linkedBlockingQueue.poll(30L, TimeUnit.MILLISECONDS);
      } catch (InterruptedException interruptedException) {
        interruptedException.printStackTrace();
      } 
      if (vEFrameLite == null)
        continue; 
      // Unlike the audio task, this follows the end-of-stream frame with flush, not closeOutput.
      if (vEFrameLite.isEndOfStream) {
        EncodeController.writeVideoFrame(this.controller, vEFrameLite);
        this.controller.writer.flush();
        break;
      } 
      // Frames with a negative texture id are dropped without being written.
      if (vEFrameLite.mTexture < 0)
        continue; 
      if (vEFrameLite.mSyncObject != null) {
        // Returns the wait in ms, or a negative code. In both cases the sync object is released
        // and the frame is still written.
        int i = vEFrameLite.mSyncObject.await();
        if (i < 0) {
          LELogcat.Log(1, "VEEncodeController", "gpu sync block failed ret: " + i);
        } else {
          LELogcat.Log(1, "VEEncodeController", "gpu sync block time: " + i + "ms");
        } 
        vEFrameLite.mSyncObject.release();
      } 
      EncodeController.writeVideoFrame(this.controller, vEFrameLite);
    } 
    // Pass through already-encoded samples from the source track.
    while (this.controller.state == MediaEngineState.STARTED) {
      if (this.controller.videoTrackReader == null)
        break; 
      EncodedSample encodedSample = this.controller.videoTrackReader.readSample(this.controller.videoTrackIndex);
      // Same cutoff as in the audio task: startOffset, capped by durationUs minus startTime when
      // the duration is known.
      long l = (this.controller.encodeSession.sourceTable.durationUs < 0L) ? this.controller.videoSource.startOffset : Math.min(this.controller.encodeSession.sourceTable.durationUs - this.controller.videoSource.startTime, this.controller.videoSource.startOffset);
      if (encodedSample != null && this.controller.videoTrackIndex >= 0 && encodedSample.pts < l) {
        LELogcat.Log(1, "VEEncodeController", "video pts: " + encodedSample.pts);
        encodedSample.setPts(encodedSample.pts + this.controller.videoOffsetAdjusted);
        VEEncodeData vEEncodeData = new VEEncodeData();
        byte[] arrayOfByte = new byte[encodedSample.info.size];
        encodedSample.buffer.get(arrayOfByte);
        vEEncodeData.data = arrayOfByte;
        vEEncodeData.pts = encodedSample.pts;
        vEEncodeData.dts = encodedSample.pts;
        vEEncodeData.flag = encodedSample.info.flags;
        vEEncodeData.info = encodedSample.info;
        // writeAudioData is the video path here; see the routing note in the audio task.
        int i1 = this.controller.writer.writeAudioData(vEEncodeData);
        long l1 = this.controller.videoOffset = vEEncodeData.pts;
        if (i1 < 0) {
          LELogcat.Log(4, "VEEncodeController", "writePacket failed!!! ret: " + i1);
          this.controller.encodeSession.eventCallback.onEvent(8197, i1, 0.0F, "write packet failed!");
          continue;
        } 
        // Progress is the last written pts over the total duration; for example, 3,000,000 of
        // 10,000,000 us gives 0.3, sent as event 4105. The audio task sends no progress.
        float f = l1 * 1.0F / this.controller.durationUs;
        this.controller.encodeSession.eventCallback.onEvent(4105, 0, f, "compile_progress");
        continue;
      } 
      // With no next source, the writer is flushed and the copy loop ends.
      if (!EncodeController.findVideoSource(this.controller, this.controller.videoSource.position + 1L)) {
        this.controller.writer.flush();
        break;
      } 
      EncodeController.prepareVideoTrack(this.controller);
    } 
    LELogcat.Log(2, "VEEncodeController", "encode video end");
    // Releases the second of the two permits CompileFinishTask waits for.
    this.controller.stopSignal.release();
  }
}
