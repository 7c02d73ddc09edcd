package app.feed;

import java.io.Serializable;

/**
 * How a half-screen panel opens: kept for reuse, top margin, height (px, or dp when heightInDp),
 * dark theme, panel type, dimmed background, kept alive when hidden, and a tag for its fragment.
 * Passed to the panel under "panel_param". Each set bit i of defaultsMask makes argument i take
 * its default instead of the value given.
 */
public class LoginRequestConfig implements Serializable {
    public boolean cacheable;
    public int marginTop;
    public int height;
    public boolean darkTheme;
    public boolean heightInDp;
    public PanelType2 panelType;
    public boolean dimBackground;
    public boolean keepAlive;
    public String panelTag;
    /** Set by callers after construction: the panel closes by itself. */
    public boolean autoDismiss;
    /** The panel opens at full height. */
    public boolean fullScreen;

    /** Not kept alive when hidden, and with no fragment tag. */
    public LoginRequestConfig(boolean cacheable, int marginTop, int height, boolean darkTheme, boolean heightInDp,
            PanelType2 panelType, boolean dimBackground) {
        this(cacheable, marginTop, height, darkTheme, heightInDp, panelType, dimBackground, false, "", 0);
    }

    public LoginRequestConfig(boolean cacheable, int marginTop, int height, boolean darkTheme, boolean heightInDp,
            PanelType2 panelType, boolean dimBackground, boolean keepAlive, String panelTag, int defaultsMask) {
        this.cacheable = cacheable;
        this.marginTop = marginTop;
        this.height = height;
        this.darkTheme = darkTheme;
        this.heightInDp = (defaultsMask & 16) == 0 && heightInDp;
        this.panelType = (defaultsMask & 32) != 0 ? null : panelType;
        this.dimBackground = (defaultsMask & 64) == 0 && dimBackground;
        this.keepAlive = (defaultsMask & 128) == 0 && keepAlive;
        this.panelTag = (defaultsMask & 256) != 0 || panelTag == null ? "" : panelTag;
    }
}
