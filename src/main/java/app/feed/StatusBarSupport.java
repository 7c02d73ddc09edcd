package app.feed;

import android.os.Build;

/**
 * Whether the status bar can be made fully transparent (StatusBarUtils.setTransparent sets the
 * status bar color, which needs API 21); older systems get the translucent status bar instead.
 */
public final class StatusBarSupport {
    private StatusBarSupport() {
    }

    public static boolean isTransparentSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
