// Stand-in for Play Core's internal Logger: formats a message and writes it under the
// "PlayCore" tag, prefixed with the component's name.
package com.google.android.play.core.a.a;

import android.util.Log;

import java.util.Locale;

public final class q {
    private final String prefix;

    public q(String name) {
        this.prefix = name + " : ";
    }

    /** Info. */
    public final void L(String format, Object... args) {
        Log.i("PlayCore", format(format, args));
    }

    /** Error. */
    public final void LBL(String format, Object... args) {
        Log.e("PlayCore", format(format, args));
    }

    /** Debug. */
    public final void LC(String format, Object... args) {
        Log.d("PlayCore", format(format, args));
    }

    private String format(String format, Object... args) {
        return prefix + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}
