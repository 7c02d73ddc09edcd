/*
 * Token kinds; MarkupParser never returns START_MARKUP.
 */
package app.feed;

public enum MarkupToken {
    START_MARKUP,
    START_TAG,
    PLAIN_TEXT,
    END_TAG,
    END_MARKUP
}
