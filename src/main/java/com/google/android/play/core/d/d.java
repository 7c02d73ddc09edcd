/*
 * Returns the c_2 from the component that aq caches for the process.
 */
package com.google.android.play.core.d;

import android.content.Context;

public final class d {
    public static c_2 L(Context context) {
        return aq.L(context).L();
    }
}
