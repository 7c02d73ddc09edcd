/*
 * Kinds of RichTextBlock; RichTextBlocks uses HASHTAG_TRAILING_SPACE, REMOVED, PURE and WRAP.
 */
package app.feed;

public enum RichTextType {
    HASHTAG_TRAILING_SPACE,
    REMOVED, PURE,
    HASHTAG, PLAYLIST,
    CUSTOM_CLICK_SPAN,
    AUTO_TRANSLATED,
    SEARCH_TOP,
    EMOJI, WRAP
}
