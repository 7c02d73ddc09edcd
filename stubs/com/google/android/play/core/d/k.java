// Stand-in for Play Core's internal SplitInstallModule: holds the application context.
package com.google.android.play.core.d;

import android.content.Context;

public final class k {
    public final Context context;

    public k(Context context) {
        this.context = context;
    }
}
