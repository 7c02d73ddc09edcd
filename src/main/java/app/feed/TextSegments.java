package app.feed;

import java.util.List;

/**
 * Builds the segments of a video description: plain text, the space after a hashtag, the line
 * break between a photo title and the description, and clickable spans with their color and
 * font style.
 */
public final class TextSegments {
    /** Shared; its spans list is mutable, so spans added to it reach every user. */
    public static final TextSegment SPACE = new TextSegment(" ", RichTextType.HASHTAG_TRAILING_SPACE, null, null);

    private TextSegments() {
    }

    public static TextSegment text(String text) {
        return new TextSegment(text, RichTextType.PURE, null, null);
    }

    public static TextSegment separator() {
        return new TextSegment("\n", RichTextType.WRAP, null, null);
    }

    /**
     * A TextExtraSpan then a FontStyleSpan over the text; extra goes both into the first span and
     * into the segment.
     */
    public static TextSegment span(String text, int color, int textStyle, Object extra, SegmentType type) {
        List<Object> spans = MutableListUtils.listOf(new Object[]{
                new TextExtraSpan(color, 0.75f, extra),
                new FontStyleSpan(textStyle, true)
        });
        RichTextType richType;
        switch (type) {
            case SEARCH_TOP:
                richType = RichTextType.SEARCH_TOP;
                break;
            case CUSTOM_CLICK_SPAN:
                richType = RichTextType.CUSTOM_CLICK_SPAN;
                break;
            default:
                richType = RichTextType.HASHTAG;
                break;
        }
        return new TextSegment(text, richType, spans, extra);
    }
}
