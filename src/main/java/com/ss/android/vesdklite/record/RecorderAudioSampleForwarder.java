/*
 * Receives decoded AudioFrames as a DecodeCallback and hands each frame's data and sample rate,
 * with the recorder's mHandle, to LERecorderLite.nativePlayAudioSample.
 */
package com.ss.android.vesdklite.record;

import app.feed.AudioFrame;
import app.feed.DecodeCallback;

public final class RecorderAudioSampleForwarder implements DecodeCallback {
  public final LERecorderLite recorder;

  public RecorderAudioSampleForwarder(LERecorderLite recorder) {
    this.recorder = recorder;
  }

  @Override public final void onResult(AudioFrame sample) {
    LERecorderLite.nativePlayAudioSample(recorder.mHandle,
      sample.data, sample.sampleRate);
  }
}
