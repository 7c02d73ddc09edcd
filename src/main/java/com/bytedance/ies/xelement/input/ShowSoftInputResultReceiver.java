package com.bytedance.ies.xelement.input;

import android.os.ResultReceiver;

/**
 * The result receiver ShowSoftInputRetry passes to showSoftInput. The retry goes by showSoftInput's
 * own answer, so the keyboard's later result is not acted on.
 */
public class ShowSoftInputResultReceiver extends ResultReceiver {
  public ShowSoftInputResultReceiver() {
    super(null);
  }
}
