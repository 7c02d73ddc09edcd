/*
 * Provider whose L() turns its three az providers into av values through aw.L and builds a new ah
 * from them on each call. It keeps the order default, session, then the provider that ah tests for
 * null.
 */
package com.google.android.play.core.d;

import com.google.android.play.core.d.a.aw;
import com.google.android.play.core.d.a.az;

public final class ai implements az {

    public final az L;
    public final az LB;
    public final az LBL;

    public ai(
            az defaultProvider,
            az sessionProvider,
            az fallbackProvider) {
        this.L = defaultProvider;
        this.LB = sessionProvider;
        this.LBL = fallbackProvider;
    }

    @Override
    public final Object L() {
        com.google.android.play.core.d.a.av defaultAvailability = aw.L(this.L);
        com.google.android.play.core.d.a.av sessionAvailability = aw.L(this.LB);
        com.google.android.play.core.d.a.av fallbackAvailability = aw.L(this.LBL);

        return new ah(defaultAvailability, sessionAvailability, fallbackAvailability);
    }
}
