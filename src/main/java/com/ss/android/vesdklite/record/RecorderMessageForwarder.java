/*
 * Relays each effect message (its type, two long arguments and text) unchanged to the recorder's
 * mExternalEffectMessageCallback. The field is read afresh on every call, and the message is
 * dropped when it is null.
 */
package com.ss.android.vesdklite.record;

import com.ss.android.vesdklite.callback.VEEffectMessageCallback;

public final class RecorderMessageForwarder implements VEEffectMessageCallback {
  public final LERecorderLite recorder;

  public RecorderMessageForwarder(LERecorderLite recorder) {
    this.recorder = recorder;
  }

  @Override public final void onMessage(int msgType, long arg1, long arg2, String msg) {
    VEEffectMessageCallback callback = recorder.mExternalEffectMessageCallback;
    if (callback != null) callback.onMessage(msgType, arg1, arg2, msg);
  }
}
