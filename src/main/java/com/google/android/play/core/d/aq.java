/*
 * Creates and caches one al per process under a class lock. The first call builds a k from the
 * application context, or from the given context when that is null, and wraps it in ab. Later
 * calls return the cached instance whatever context they pass.
 */
package com.google.android.play.core.d;

import android.content.Context;

public final class aq {

    public static al L;

    public static synchronized al L(Context context) {
        if (L == null) {
            aa builder = new aa((byte) 0);

            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                appContext = context;
            }

            builder.L = new k(appContext);

            if (builder.L == null) {
                String.valueOf(k.class.getCanonicalName());
                throw new IllegalStateException("");
            }

            aa component = builder;
            L = new ab(component.L);
        }

        return L;
    }
}
