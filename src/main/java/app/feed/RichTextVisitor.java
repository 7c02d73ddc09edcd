package app.feed;

/**
 * Visitor interface for filtering rich text fragments.
 */
public interface RichTextVisitor {

    /**
     * Check if this visitor should process the given card.
     */
    boolean matches(MetadataCard<TextExtraRange> card);

    /**
     * Visit a card.
     */
    void apply(MetadataCard<TextExtraRange> card);
}
