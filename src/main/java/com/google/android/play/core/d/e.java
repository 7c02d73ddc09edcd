/*
 * Request holding module names and languages, each copied into a new ArrayList from builder a at
 * construction. Later changes to the builder's lists therefore don't reach it, and toString prints
 * both lists.
 */
package com.google.android.play.core.d;

import java.util.ArrayList;
import java.util.List;

public final class e {

    /**
     * Module names of the request.
     */
    public final List L;

    /**
     * Languages of the request.
     */
    public final List LB;

    public e(a builder) {
        this.L = new ArrayList(builder.L);
        this.LB = new ArrayList(builder.LB);
    }

    @Override
    public final String toString() {
        return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", this.L, this.LB);
    }

    public static final class a {

        public final List L = new ArrayList();
        public final List LB = new ArrayList();

        public a() {
        }

        public a(byte marker) {
            this();
        }
    }
}
