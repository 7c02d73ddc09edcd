package app.feed;

/** The text of an info card part as the server sends it: the words, a color such as "#FFFFFFFF" and a size in sp. */
public final class TextStyle {
    public String text;
    public String color;
    public float size;
}
