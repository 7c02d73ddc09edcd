package com.ss.android.vesdklite.editor.save;

import app.feed.AudioFrame;
import app.feed.EncodeController;
import app.feed.EncodedSample;
import app.feed.MediaEngineState;

import com.ss.android.vesdklite.editor.frame.VEEncodeData;
import com.ss.android.vesdklite.log.LELogcat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Audio half of an export. It first drains decoded frames from the session queue through the
 * controller. It then copies encoded samples from the source track straight to the writer, moving
 * from one source to the next, and finally frees one stopSignal permit for the finish task.
 */
public final class AudioEncodeTask implements Runnable {
  public final EncodeController controller;

  public AudioEncodeTask(EncodeController paramEncodeController) {
    this.controller = paramEncodeController;
  }
  
  @Override
  public final void run() {
    EncodeController.waitForFrame(this.controller);
    LELogcat.Log(2, "VEEncodeController", "encode audio begin");
    LinkedBlockingQueue<AudioFrame> linkedBlockingQueue = this.controller.encodeSession.audioFrameQueue;
    AudioFrame audioFrame = null;
    while (this.controller.state == MediaEngineState.STARTED && linkedBlockingQueue != null) {
      try {
        // The 30 ms timeout makes the loop recheck state, so a stop ends it even when no frame
        // arrives.
        audioFrame = linkedBlockingQueue.poll(30L, TimeUnit.MILLISECONDS);
      } catch (InterruptedException interruptedException) {
        interruptedException.printStackTrace();
      } 
      if (audioFrame == null)
        continue; 
      // The end-of-stream frame is itself written before the output is closed.
      if (audioFrame.endOfStream) {
        EncodeController.writeAudioFrame(this.controller, audioFrame);
        this.controller.writer.closeOutput();
        break;
      } 
      EncodeController.writeAudioFrame(this.controller, audioFrame);
    } 
    // Pass through already-encoded samples from the source track.
    while (this.controller.state == MediaEngineState.STARTED) {
      if (this.controller.audioTrackReader == null)
        break; 
      EncodedSample encodedSample = this.controller.audioTrackReader.readSample(this.controller.audioTrackIndex);
      // Cutoff pts for the current source: its startOffset, or less when the timeline is shorter.
      // For example, durationUs 10,000,000, startTime 8,000,000 and startOffset 5,000,000 give
      // 2,000,000. A negative durationUs skips the min.
      long l = (this.controller.encodeSession.sourceTable.durationUs < 0L) ? this.controller.audioSource.startOffset : Math.min(this.controller.encodeSession.sourceTable.durationUs - this.controller.audioSource.startTime, this.controller.audioSource.startOffset);
      // A null sample, or one at or past the cutoff, ends this source and falls through to the
      // next one.
      if (encodedSample != null && this.controller.audioTrackIndex >= 0 && encodedSample.pts < l) {
        LELogcat.Log(1, "VEEncodeController", "audio pts: " + encodedSample.pts);
        // Shifts the pts onto the output timeline; dts is set to the same value below.
        encodedSample.setPts(encodedSample.pts + this.controller.audioOffsetAdjusted);
        VEEncodeData vEEncodeData = new VEEncodeData();
        byte[] arrayOfByte = new byte[encodedSample.info.size];
        encodedSample.buffer.get(arrayOfByte);
        vEEncodeData.data = arrayOfByte;
        vEEncodeData.pts = encodedSample.pts;
        vEEncodeData.dts = encodedSample.pts;
        vEEncodeData.flag = encodedSample.info.flags;
        vEEncodeData.info = encodedSample.info;
        // The writers route writeVideoData to the audio packet path and writeAudioData to the video one.
        int i = this.controller.writer.writeVideoData(vEEncodeData);
        // Records the last written pts even when the write fails. A failure is only reported as
        // event 8197, and copying goes on.
        this.controller.audioOffset = vEEncodeData.pts;
        if (i < 0) {
          LELogcat.Log(4, "VEEncodeController", "handleAudioPacket failed!!! ret: " + i);
          this.controller.encodeSession.eventCallback.onEvent(8197, i, 0.0F, "write packet failed!");
        } 
        continue;
      } 
      // If there is no source at the next position, the audio is done, so the output is closed.
      if (!EncodeController.findAudioSource(this.controller, this.controller.audioSource.position + 1L)) {
        this.controller.writer.closeOutput();
        break;
      } 
      EncodeController.prepareAudioTrack(this.controller);
    } 
    // CompileFinishTask waits for two permits: this one and the video task's.
    this.controller.stopSignal.release();
    LELogcat.Log(2, "VEEncodeController", "encode audio end");
  }
}
