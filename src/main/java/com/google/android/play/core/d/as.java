/*
 * Runnable that builds an h from fields of the stored f plus the stored status and error code,
 * then hands it to the registry's L.
 */
package com.google.android.play.core.d;

public final class as implements Runnable {
    public at LC;
    public f L;
    public int LB;
    public int LBL;

    public as(at registry, f state, int status, int errorCode) {
        this.LC = registry;
        this.L = state;
        this.LB = status;
        this.LBL = errorCode;
    }

    @Override
    public final void run() {
        LC.L(new h(L.LB(), LB,
                LBL, L.LC(), L.LCC(), L.LFF(), L.LF(),
                L.LCCII(), L.LFFFF()));
    }
}
