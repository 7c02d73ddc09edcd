package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of a rendered description: its text, what kind of piece it is (plain text, hashtag,
 * line break...), the spans laid over it, and the struct it came from (a TextExtraStruct for links).
 */
public class TextSegment {
    public String text;
    public RichTextType type;
    public List<Object> spans;
    public Object extra;

    public TextSegment(String text, RichTextType type, List<Object> spans, Object extra) {
        this.text = text;
        this.type = type;
        this.spans = spans != null ? spans : new ArrayList<>();
        this.extra = extra;
    }
}
