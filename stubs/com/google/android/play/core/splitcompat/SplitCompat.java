// Stand-in for Play Core's SplitCompat, which makes downloaded feature splits loadable. Here the
// base APK holds every feature and nothing is downloaded, so there is nothing to add: each call
// succeeds at once.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public class SplitCompat {
    public static boolean install(Context context) {
        return true;
    }

    public static boolean installActivity(Context context) {
        return true;
    }
}
