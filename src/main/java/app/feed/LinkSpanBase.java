/*
 * Abstract ClickableSpan that adds no members; subclasses still supply onClick.
 */
package app.feed;

import android.text.style.ClickableSpan;

public abstract class LinkSpanBase extends ClickableSpan {
}
