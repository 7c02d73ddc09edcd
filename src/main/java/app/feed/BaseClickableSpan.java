/*
 * Abstract ClickableSpan with only an empty constructor, leaving onClick to each subclass.
 */
package app.feed;

import android.text.style.ClickableSpan;

public abstract class BaseClickableSpan extends ClickableSpan {
    public BaseClickableSpan() {
    }
}
