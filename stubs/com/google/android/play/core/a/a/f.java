// Stand-in for Play Core's internal Preconditions: a provided instance must not be null.
package com.google.android.play.core.a.a;

public final class f {
    public static <T> T L(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
