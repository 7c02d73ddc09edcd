/*
 * Bridges audio capture into the native recorder. An AudioConfig event starts native audio init,
 * each data event forwards its buffer, and notification 1015 closes the media writer output before
 * the common callback hears of it. Native calls are made only while the recorder's handle is
 * non-zero.
 */
package com.ss.android.vesdklite.record;

import app.feed.AudioConfig;
import app.feed.AudioCaptureListener;
import app.feed.AudioCaptureEvent;
import app.feed.ByteBufferSampleData;

import com.ss.android.vesdklite.record.utils.LECallbackClient;

public final class LERecorderAudioCaptureListener implements AudioCaptureListener {
   public LERecorderLite recorder;

   public LERecorderAudioCaptureListener(LERecorderLite myself) {
      this.recorder = myself;
   }

   @Override
   public final void onEvent(int event, int arg, double darg, Object larg) {
      // Only event 1012 with arg 0 is handled, and larg is then cast to AudioConfig; any other
      // event is ignored.
      if (event == 1012 && arg == 0) {
         AudioConfig audioConfig = (AudioConfig)larg;
         if (this.recorder.mHandle != 0L) {
            this.recorder.nativeInitAudio(this.recorder.mHandle, audioConfig.sampleRate, audioConfig.channelCount, audioConfig.bitDepth);
         }
      }

   }

   @Override
   public final void onNotify(int event, int arg, String info) {
      if (event == 1015) {
         LECallbackClient callbackClient = this.recorder.mCallbackClient;
         if (callbackClient.mMediaWriter != null) {
            callbackClient.mMediaWriter.closeOutput();
         }

         // Runs after closeOutput, so anything waiting on mWriterCondition is released only once
         // the output has been closed.
         callbackClient.mWriterCondition.open();
         if (this.recorder.mCommonCallback != null) {
            this.recorder.mCommonCallback.onCallback(1015, arg, 0.0D, info);
         }
      }

   }

   @Override
   public final void onData(AudioCaptureEvent event) {
      if (this.recorder.mHandle != 0L) {
         // A null event or payload still makes a native call, with a null buffer and length 0.
         if (event != null && event.data != null) {
            ByteBufferSampleData byteBufferData = (ByteBufferSampleData)event.data;
            this.recorder.nativeSendData(this.recorder.mHandle, byteBufferData.buffer, event.length);
         } else {
            this.recorder.nativeSendData(this.recorder.mHandle, null, 0);
         }
      }

   }
}
