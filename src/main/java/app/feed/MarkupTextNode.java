package app.feed;

/**
 * A markup node covering the text from start to end (tag elements: bold, italic, mark, ...).
 */
public abstract class MarkupTextNode extends MarkupElement {
    public final int start;
    public final int end;

    public MarkupTextNode(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
