/*
 * A plain text action row carrying no icon or click handler.
 */
package app.feed;

public final class TextAction implements TooltipAction {
    public CharSequence text = "";
}
