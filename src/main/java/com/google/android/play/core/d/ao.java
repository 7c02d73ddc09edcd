package com.google.android.play.core.d;

import android.content.Context;

/**
 * Reads which split modules are installed, from the package of the context it holds.
 */
public final class ao {
    public final Context L;

    public ao(Context context) {
        this.L = context;
    }
}
