/*
 * Contract for decoding frames at the given times, with an interrupt-check count, a millisecond
 * timeout, and a per-frame callback.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

import kotlin.Unit;

/**
 * 帧解码
 */

public interface FrameDecoder {

  void decodeFrames(
    int[] times,
    int interruptCheckTimes,
    int timeoutMs,
    Function3<? super Integer, ? super Bitmap, ? super Boolean, Unit> callback
  );

  int getFrameCount();
}
