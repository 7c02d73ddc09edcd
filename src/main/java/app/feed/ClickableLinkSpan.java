/*
 * Base for clickable spans that carry an alpha value, starting at 100.
 */
package app.feed;

import android.text.style.ClickableSpan;

public abstract class ClickableLinkSpan extends ClickableSpan {
    public int alpha = 100;
}
