package app.feed;

import android.app.Activity;

/**
 * Options of a TooltipPopup, read once by its constructor. The defaults are the tooltip's own: an
 * arrow, 5 s on screen, 13sp text in the resource color (textColor 0), a shadow, 12dp corners,
 * outside touches allowed, automatic placement and at most 197dp wide.
 */
public final class PopupBuilder {
    public final Activity activity;
    public boolean arrowEnabled = true;
    public long showDuration = 5000;
    public String text = "";
    public float textSize = 13.0f;
    public int textColor;
    public boolean shadowEnabled = true;
    public float cornerRadius = 12.0f;
    public boolean outsideTouchable = true;
    public boolean autoAdjust = true;
    public float maxWidthDp = 197.0f;

    public PopupBuilder(Activity activity) {
        this.activity = activity;
    }
}
