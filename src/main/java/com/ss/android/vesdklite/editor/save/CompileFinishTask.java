package com.ss.android.vesdklite.editor.save;

import app.feed.EncodeController;
import app.feed.QuietIoUtils;
import app.feed.MediaClip;
import app.feed.MediaEngineState;
import app.feed.ReflectInvoker;
import app.feed.WatermarkController;

import com.ss.android.vesdklite.editor.encode.param.VECompileSetting;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.MediaSourceHolder;
import com.ss.android.vesdklite.utils.VEUtilsLite;
import com.ss.android.vesdklite.utils.mediaInfo.VEMediaInfo;

/**
 * Final step of an export. It waits for both encode tasks, settles the error code and reports
 * success or failure through the session's event callback. It then releases the writer, readers,
 * frame source, muxer and contexts, and restarts the watermark controller on a new thread when one
 * is set.
 */
public final class CompileFinishTask implements Runnable {
  public final EncodeController controller;

  public CompileFinishTask(EncodeController paramEncodeController) {
    this.controller = paramEncodeController;
  }
  
  @Override
  public final void run() {
    // Waits until both the audio and the video encode task have finished.
    try {
      // An interrupt is only printed; the task then carries on as if both tasks had finished.
      this.controller.stopSignal.acquire(2);
    } catch (InterruptedException interruptedException) {
      interruptedException.printStackTrace();
    } 
    // A stop overrides any result with 4100. Otherwise errorCode keeps whatever was set earlier,
    // and 0 means success.
    if (this.controller.state == MediaEngineState.STOPPED) {
      this.controller.errorCode = 4100;
    } else if (this.controller.writer.mode == 64) {
      int i;
      LELogcat.Log(2, "VEEncodeController", "play mediaFileNoChange");
      MediaClip mediaClip = this.controller.encodeSession.sourceTable.getSingleVideoClip();
      if (mediaClip == null) {
        LELogcat.Log(4, "VEEncodeController", "find no clip");
        i = -100;
      } else {
        String str1 = mediaClip.path;
        String str2 = this.controller.compileParams.uploadSettings.path;
        Object[] arrayOfObject = this.controller.compileParams.uploadSettings.mCopyOverMetaDataKeys.toArray(new String[0]);
        MediaSourceHolder mediaSourceHolder = new MediaSourceHolder(str1);
        if (mediaSourceHolder.open() == null) {
          LELogcat.Log(4, "VEEncodeController", "file can't open! " + str1);
          i = -205;
        } else {
          // The helper is looked up by class name at runtime, and its Integer result is unboxed.
          i = ((Integer)ReflectInvoker.invoke("com.ss.android.veliteffm.utils.VEFFmpegUtils", "keepMetadata", new Object[] { mediaSourceHolder.getFileDescriptor(), str2, arrayOfObject })).intValue();
          if (i != 0)
            i = -219; 
        } 
      } 
      this.controller.errorCode = i;
    } 
    if (this.controller.errorCode == 0) {
      VECompileSetting vECompileSetting = this.controller.compileParams.uploadSettings;
      // Media info is skipped when an encode listener takes the data and no file is written.
      if (vECompileSetting.encodeListener != null && !vECompileSetting.isWriteFile) {
        LELogcat.Log(2, "VEEncodeController", "do not need collect riskyVideoInfo");
      } else if (this.controller.callbackHolder != null) {
        LELogcat.Log(2, "VEEncodeController", "create VERiskyVideoChecker");
        String str = vECompileSetting.path;
        // Media info is read back from the output only when that path or URI exists; the resulting
        // JSON is sent as event 4146.
        if (QuietIoUtils.uriOrFileExists(str)) {
          VEMediaInfo vEMediaInfo = VEUtilsLite.getMediaInfo(str);
          if (vEMediaInfo != null)
            this.controller.callbackHolder.readMediaInfo(vEMediaInfo); 
          String info = this.controller.callbackHolder.toJson();
          this.controller.encodeSession.eventCallback.onEvent(4146, -1, 0.0F, info);
          LELogcat.Log(2, "VEEncodeController", "riskyVideoInfo:" + info);
        } else {
          LELogcat.Log(2, "VEEncodeController", "riskyVideoInfo: write file:" + str);
        } 
      } 
      // Success is reported as event 4103 here; failure is reported below as 4113 with the error
      // code.
      this.controller.encodeSession.eventCallback.onEvent(4103, 0, 0.0F, "compile_done");
    } else {
      this.controller.encodeSession.eventCallback.onEvent(4113, this.controller.errorCode, 0.0F, "compile_failed");
    } 
    // Each resource is released and then set to null, so a second run skips it. The frame source
    // and the muxer are also waited on until they exit.
    if (this.controller.writer != null) {
      this.controller.writer.stop();
      this.controller.writer.release();
      this.controller.writer = null;
    } 
    if (this.controller.audioTrackReader != null) {
      this.controller.audioTrackReader.extractor.release();
      this.controller.audioTrackReader = null;
    } 
    if (this.controller.videoTrackReader != null) {
      this.controller.videoTrackReader.extractor.release();
      this.controller.videoTrackReader = null;
    } 
    if (this.controller.frameSource != null) {
      this.controller.frameSource.release();
      this.controller.frameSource.waitForExit();
      this.controller.frameSource = null;
    } 
    if (this.controller.muxer != null) {
      this.controller.muxer.release();
      this.controller.muxer.waitForExit();
      this.controller.muxer = null;
    } 
    if (this.controller.eglContext != null) {
      this.controller.eglContext.release();
      this.controller.eglContext = null;
    } 
    if (this.controller.renderContext != null) {
      this.controller.renderContext.release();
      this.controller.renderContext = null;
    } 
    LELogcat.Log(2, "VEEncodeController", "pCompileDone:" + this.controller.errorCode);
    WatermarkController watermarkController = this.controller.resourceReleaser;
    if (watermarkController != null) {
      if (watermarkController.extraEncoder != null)
        watermarkController.extraEncoder.prepare(); 
      if (watermarkController.mainEncoder != null)
        watermarkController.mainEncoder.prepare(); 
      // STARTED is set before start(), so the new thread sees it from its first step.
      watermarkController.state = MediaEngineState.STARTED;
      WatermarkRunnable watermarkTask = new WatermarkRunnable(watermarkController);
      (watermarkController.workerThread = new Thread(watermarkTask, "vesdk-watermark")).start();
    } 
  }
}
