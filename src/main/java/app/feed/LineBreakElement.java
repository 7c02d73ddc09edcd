/*
 * Line-break markup node: its card type is the default line-break tag and its text is the
 * line-break special character.
 */
package app.feed;

public final class LineBreakElement extends MarkupTextNode {
    public LineBreakElement() {
        // The no-argument form uses positions 0 and 0.
        this(0, 0);
    }

    public LineBreakElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final String getCardType() {
        return MarkupTagNames.lineBreakTag(MarkupDefaults.DEFAULT);
    }

    @Override
    public final String getText() {
        return String.valueOf(SpecialCharacter.CHARACTER_LINE_BREAK.value);
    }
}
