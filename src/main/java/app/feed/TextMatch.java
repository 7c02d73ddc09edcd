package app.feed;

/** One match found in a text: the matched text and its [start, end) range. */
public final class TextMatch {
    public final String text;
    public final int start;
    public final int end;

    public TextMatch(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
