package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * A node of parsed description markup: its tag name (card type), its text, its extras, and the
 * metadata a parser pass attached (a tag or a text-extra range).
 */
public abstract class MarkupElement {
    public Object metadata;

    public abstract String getCardType();

    /** The node's own text; a node that is only a tag has none. */
    public Object getText() {
        return "";
    }

    public List<Object> getExtras() {
        return Collections.emptyList();
    }
}
