// Stand-in for Play Core's internal precondition checks.
package com.google.android.play.core.splitinstall.internal;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
