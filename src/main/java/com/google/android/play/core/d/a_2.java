/*
 * Exception for a split-install error code, wrapped in a Status whose message holds the code. When
 * both a.L and a.LB contain the code, the message adds the a.L text and a reference anchor from
 * a.LB; otherwise that part is empty.
 */
package com.google.android.play.core.d;

import app.feed.StatusException;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.d.b.a;

public class a_2 extends StatusException {

    public a_2(int errorCode) {
        super(new Status(errorCode, String.format(
                "Split Install Error(%d): %s",
                errorCode,
                a.L.containsKey(errorCode) && a.LB.containsKey(errorCode)
                        ? (String) a.L.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/splitinstall/model/SplitInstallErrorCode.html#" + (String) a.LB.get(errorCode) + ")"
                        : "")));
        // Code 0 is rejected only after the Status is built, because super must run first.
        if (errorCode == 0) {
            throw new IllegalArgumentException("");
        }
    }
}
