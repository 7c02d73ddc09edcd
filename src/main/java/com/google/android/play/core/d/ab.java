/*
 * Builds a graph of az providers from one k holder and hands out the c_2 made at its end. Each
 * provider in the constructor is made from ones assigned before it, so the assignment order
 * matters. LCCII needs LB through LCC, LF needs L, LCI, LC and LD, LFF needs LCCII, LF and LCI,
 * and LFFFF needs LFF. Every provider except L and LD goes through aw.LB before it is stored. L()
 * asks LFFFF for its value and casts it to c_2.
 */
package com.google.android.play.core.d;

import com.google.android.play.core.d.a.aw;
import com.google.android.play.core.d.a.az;

public final class ab implements al {
    public final az L;
    public final az LB;
    public final az LBL;
    public final az LC;
    public final az LCC;
    public final az LCCII;
    public final az LCI;
    public final az LD;
    public final az LF;
    public final az LFF;
    public final az LFFFF;

    public ab(k contextHolder) {
        super();

        this.L = new l(contextHolder);

        this.LB = aw.LB(new w(this.L));
        this.LBL = aw.LB(new o(contextHolder));
        this.LC = aw.LB(new ap(this.L));
        this.LCC = aw.LB(new y(this.L));

        this.LCCII = aw.LB(
                new j(this.LB,
                        this.LBL,
                        this.LC,
                        this.LCC));

        this.LCI = aw.LB(new n(this.L));
        this.LD = new m(this.LCI);

        this.LF = aw.LB(
                new com.google.android.play.core.d.c.r(
                        this.L,
                        this.LCI,
                        this.LC,
                        this.LD));

        this.LFF = aw.LB(
                new ai(
                        this.LCCII,
                        this.LF,
                        this.LCI));

        this.LFFFF = aw.LB(new p(this.LFF));
    }

    @Override
    public final c_2 L() {
        return (c_2) this.LFFFF.L();
    }

}
