/*
 * Single-instance ad whose L() returns whatever ae the shared static reference holds; that
 * reference starts as null.
 */
package com.google.android.play.core.d;

import java.util.concurrent.atomic.AtomicReference;

public enum ak implements ad {
    INSTANCE;

    public static final AtomicReference L = new AtomicReference(null);

    ak() {
    }

    @Override
    public final ae L() {
        return (ae) L.get();
    }
}
