package com.google.android.play.core.d;

import android.content.Context;
import android.content.Intent;

/**
 * The installer's answer for the split files of a session that reached status 3 (downloaded).
 * Installed files report status 5 and a failure status 6 with its error code, both through the
 * registry on the main thread. When the installer asks for the files to be verified again, the
 * session broadcast is sent once more, marked so that a second round is not started.
 */
public final class ar implements ac {
    public final at LC;
    public final f L;
    public final Intent LB;
    public final Context LBL;

    public ar(at registry, f state, Intent intent, Context context) {
        this.LC = registry;
        this.L = state;
        this.LB = intent;
        this.LBL = context;
    }

    @Override
    public final void L() {
        at.L(LC, L, 5, 0);
    }

    @Override
    public final void L(int errorCode) {
        at.L(LC, L, 6, errorCode);
    }

    @Override
    public final void LB() {
        if (!LB.getBooleanExtra("triggered_from_app_after_verification", false)) {
            LB.putExtra("triggered_from_app_after_verification", true);
            LB.setPackage(LBL.getPackageName());
            LBL.sendBroadcast(LB);
        } else {
            LC.L.LBL("Splits copied and verified more than once.");
        }
    }
}
