/*
 * Holds one Context, given at construction, for providers that read it later.
 */
package com.google.android.play.core.splitinstall;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context applicationContext) {
        this.context = applicationContext;
    }
}
