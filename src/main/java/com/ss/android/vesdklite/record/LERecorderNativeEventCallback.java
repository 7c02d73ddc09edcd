/*
 * Dispatches native recorder events by type. Event 1001 starts audio capture, and 1002 releases
 * the preview texture and the effect. Events 1007 to 1012 store fps and preview-lag figures on the
 * recorder, while start, stop and encoder-failure events change the recorder state. A stop is
 * reported only after two stop callbacks have arrived. Every case that ends in break also forwards
 * the event unchanged to the common callback.
 */
package com.ss.android.vesdklite.record;

import app.feed.AudioParamsHolder;
import app.feed.BufferConverter;
import app.feed.NativeCallback;

import com.ss.android.vesdklite.log.LELogcat;

public final class LERecorderNativeEventCallback implements NativeCallback {
   public LERecorderLite recorder;

   public LERecorderNativeEventCallback(LERecorderLite recorder) {
      this.recorder = recorder;
   }

   @Override
   public final void onCallback(int type, long ret, double value, String s) {
      switch(type) {
      case 1001:
         LERecorderLite myself = recorder;
         if (myself.mVEAudioCapture != null) {
            AudioParamsHolder mAudioParamsHolder = new AudioParamsHolder();
            mAudioParamsHolder.config.sourceType = 1;
            mAudioParamsHolder.config.lowLatency = myself.mEnableAudioLatencyOpt;
            int ret_init = myself.mVEAudioCapture.start(mAudioParamsHolder.config);
            if (ret_init == 0) {
               myself.mVEAudioCapture.source.startCapture();
            } else {
               LELogcat.Log(4, "LERecorderLite", "audio capture init failed %d" + ret_init);
            }
         }
         break;
      case 1002:
         // The SurfaceTexture is released before the GL texture behind it is deleted. The id is
         // zeroed so that a repeated 1002 skips the delete.
         if (recorder.mTextureHolder.surfaceTexture != null) {
            recorder.mTextureHolder.surfaceTexture.release();
            recorder.mTextureHolder.surfaceTexture = null;
         }
         if (recorder.mTextureHolder.textureId != 0) {
            BufferConverter.deleteTexture(recorder.mTextureHolder.textureId);
            recorder.mTextureHolder.textureId = 0;
         }
         if (recorder.mStickerProcessor != null) {
            recorder.mStickerProcessor.destroyEffect();
            recorder.mStickerProcessor = null;
         }
         break;
      case 1007:
         recorder.previewRenderFps = value;
         break;
      case 1008:
         recorder.recordRenderFps = value;
         break;
      case 1009:
         recorder.recordWriteFps = value;
         break;
      case 1010:
         recorder.previewLagNoramlCount = ret;
         break;
      case 1011:
         recorder.previewLagSeriousCount = ret;
         break;
      case 1012:
         recorder.previewLagTotalDuration = value;
         break;
      case 2003:
         recorder.updateState(2);
         LELogcat.Log(2, "LERecorderLite", "start record callback... ret " + ret);
         break;
      case 2004:
      case 2005:
         // The first of the two stop callbacks (2004 or 2005) only counts itself and saves its
         // ret; the second goes on to report.
         synchronized(recorder.mLock) {
            recorder.mStopRecordCount = recorder.mStopRecordCount + 1;
            if (recorder.mStopRecordCount < 2) {
               recorder.mStopRecordRet = ret;
               return;
            }
         }

         recorder.updateState(0);
         // A final 2005 reports the ret saved from the first callback, and a final 2004 reports
         // its own. For example, 2004 with ret 0 then 2005 with ret -1 reports 0, and the reverse
         // order also reports 0.
         if (type == 2005) {
            ret = recorder.mStopRecordRet;
         }

         LELogcat.Log(2, "LERecorderLite", "stop record callback... ret " + ret);
         if (recorder.mCommonCallback != null) {
            // This is always reported as 2004, whichever stop type arrived second.
            recorder.mCommonCallback.onCallback(2004, ret, value, s);
         }
         return;
      // Encoder init failed. Recording and audio capture are stopped, the state goes back to 0,
      // and the failure is reported as event 2003.
      case 4000:
         recorder.mCallbackClient.stopRecord();
         if (recorder.mVEAudioCapture != null) {
            recorder.mVEAudioCapture.source.stopCapture();
         }

         recorder.updateState(0);
         if (recorder.mCommonCallback != null) {
            recorder.mCommonCallback.onCallback(2003, ret, 0.0D, "Start record failed to init encoder");
         }

         return;
      }

      if (recorder.mCommonCallback != null) {
         recorder.mCommonCallback.onCallback(type, ret, value, s);
      }

   }
}
