/*
 * Builder holding the k value that aq passes into a new ab.
 */
package com.google.android.play.core.d;

public final class aa {

    public k L;

    public aa() {
    }

    public aa(byte marker) {
        this();
    }
}
