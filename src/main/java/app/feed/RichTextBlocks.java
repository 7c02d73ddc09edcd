/*
 * Factories for common RichTextBlock kinds: plain text, newline and a styled block with a
 * TextExtraSpan and a FontStyleSpan; SPACE is one shared trailing-space block.
 */
package app.feed;

import java.util.List;

public final class RichTextBlocks {

    public static final RichTextBlock SPACE = new RichTextBlock(" ", RichTextType.HASHTAG_TRAILING_SPACE);

    static {
        new RichTextBlock("", RichTextType.REMOVED);
    }

    public static final RichTextBlock ofText(String content) {
        return new RichTextBlock(content, RichTextType.PURE);
    }

    public static final RichTextBlock newline() {
        return new RichTextBlock("\n", RichTextType.WRAP);
    }

    public static final RichTextBlock withSpan(
            String text,
            int color,
            int textStyle,
            Object extra,
            RichTextType type) {
        // color goes only to the TextExtraSpan and textStyle only to the FontStyleSpan; that span
        // gets the same extra object as the block.
        List<Object> spans = MutableListUtils.listOf(new Object[]{
                new TextExtraSpan(color, 0.75f, extra),
                new FontStyleSpan(textStyle, true)
        });
        return new RichTextBlock(text, spans, type, extra);
    }
}
