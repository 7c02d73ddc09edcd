package app.feed;

/**
 * ShareChannelCodes implements these accessors, as MarkupDefaults.DEFAULT shows.
 */
public interface StringKeys {
    String getDefault();
    String getValue();
    String getIcon();
    String getStyle();
    String getPlaceholder();
    String getHelpText();
    String getLabel();
    String getSuffix();
    String getAction();
    String getColor();
    String getHint();
    String getTarget();
    String getErrorText();
    String getKey();

    /** The card type of a span node of the markup (SpanElement): its tag name. */
    default String getSpanTag() {
        return "span";
    }

    /** The card type of a paragraph node of the markup (ParagraphElement): its tag name. */
    default String getParagraphTag() {
        return "p";
    }

    /** The card type of a strong node of the markup (StrongElement): its tag name. */
    default String getStrongTag() {
        return "strong";
    }

    /** The card type of an underline node of the markup (UnderlineElement): its tag name. */
    default String getUnderlineTag() {
        return "u";
    }

    /** The card type of a div node of the markup (DivElement): its tag name. */
    default String getDivTag() {
        return "div";
    }

    /** The card type of an emphasis node of the markup (EmphasisElement): its tag name. */
    default String getEmphasisTag() {
        return "em";
    }

    /** The card type of an italic node of the markup (ItalicElement): its tag name. */
    default String getItalicTag() {
        return "i";
    }

    /** The card type of a mark (highlight) node of the markup (MarkElement): its tag name. */
    default String getMarkTag() {
        return "mark";
    }

    /** The card type of a list item node of the markup (ListItemElement): its tag name. */
    default String getListItemTag() {
        return "li";
    }

    /** The card type of an image node of the markup (ImageElement): its tag name. */
    default String getImageTag() {
        return "img";
    }

    /** The card type of a plain text node of the markup (OpenTagElement): the text node's name. */
    default String getOpenTag() {
        return "text";
    }
}
