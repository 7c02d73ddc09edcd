/*
 * Text node that stores its text as a String and returns it HTML-escaped from getText. Its card
 * type is the default open-tag name.
 */
package app.feed;

public final class OpenTagElement extends MarkupTextNode {
    public String text;

    public OpenTagElement(int i, int i2, CharSequence charSequence) {
        super(i, i2);
        this.text = charSequence.toString();
    }

    public OpenTagElement(CharSequence charSequence) {
        this(0, 0, charSequence);
    }

    @Override
    public final String getText() {
        // Escaping runs on every read, so the field itself keeps the raw text.
        return HtmlEscaper.escape(this.text);
    }

    @Override
    public final String getCardType() {
        return MarkupDefaults.DEFAULT.getOpenTag();
    }
}
