/*
 * Wraps an Integrity API error code in an exception whose Status holds a formatted message, and
 * returns the given cause from getCause. Task code such as q uses it to pass on failures, for
 * example with codes -100 and -9.
 */
package com.google.android.play.core.b;

import app.feed.StatusException;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.b.a.a;

import java.util.Locale;

/** An Integrity API error carrying a {@link Status}. */

public final class b extends StatusException {
  public final Throwable LB;

  public b(int errorCode, Throwable cause) {
    super(new Status(errorCode, formatMessage(errorCode)));
    // Zero is rejected only after the super call has already built the Status.
    if (errorCode == 0) {
      throw new IllegalArgumentException("");
    }
    this.LB = cause;
  }

  /**
   * The description suffix is added only when both lookups contain the code; otherwise the message
   * ends in an empty suffix, as in "Integrity API error (<code>): .".
   */
  private static String formatMessage(int errorCode) {
    return String.format(
        Locale.ROOT,
        "Integrity API error (%d): %s.",
        Integer.valueOf(errorCode),
        (a.L.containsKey(Integer.valueOf(errorCode)) && a.LB.containsKey(Integer.valueOf(errorCode)))
            ? a.L.get(Integer.valueOf(errorCode)) + " (https://developer.android.com/google/play/integrity/reference/com/google/android/play/core/integrity/model/IntegrityErrorCode.html#" + a.LB.get(Integer.valueOf(errorCode)) + ")"
            : "");
  }

  @Override
  public final synchronized Throwable getCause() {
    return this.LB;
  }
}
