package app.feed;

import android.graphics.Color;

/** Colours of the feed's status views: light text over the dark feed. */
public final class StatusViewTheme {
    public static final StatusViewTheme instance = new StatusViewTheme();

    public final int textColor = Color.WHITE;
}
