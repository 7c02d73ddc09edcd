package com.bytedance.ies.xelement.input;

import android.os.ResultReceiver;

/**
 * The result receiver ShowSoftInputRetry passes to showSoftInput. The retry goes by showSoftInput's
 * own answer, so the keyboard's later result is not acted on.
 */
public class LynxBaseInputView$showSoftInputRetryRunnable$mImmResultReceiver$1 extends ResultReceiver {
  public LynxBaseInputView$showSoftInputRetryRunnable$mImmResultReceiver$1() {
    super(null);
  }
}
