/*
 * Holds one shared static AtomicReference that starts as null.
 */
package com.google.android.play.core.d;

import java.util.concurrent.atomic.AtomicReference;

public final class an {

    public static final AtomicReference L = new AtomicReference(null);

}
