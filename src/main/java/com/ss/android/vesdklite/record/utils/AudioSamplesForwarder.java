/*
 * DecodeCallback that LECallbackClient installs on its audio worker. It reads the client's
 * mAudioSamplesCallback on each frame, so a later setAudioSamplesCallback takes effect, and it
 * drops the frame when that callback is null.
 */
package com.ss.android.vesdklite.record.utils;

import app.feed.AudioFrame;
import app.feed.DecodeCallback;

// 上报给外部
public final class AudioSamplesForwarder implements DecodeCallback {
  public final LECallbackClient client;

  public AudioSamplesForwarder(LECallbackClient client) {
    this.client = client;
  }

  @Override public final void onResult(AudioFrame frame) {
    DecodeCallback callback = client.mAudioSamplesCallback;
    if (callback != null) {
      callback.onResult(frame);
    }
  }
}
