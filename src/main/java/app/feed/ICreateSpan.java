package app.feed;


/**
 * Turns a text-extra range of a description into a span: matches says whether this provider
 * handles the card, apply adds the span.
 */
public interface ICreateSpan {
    boolean matches(L3MetadataCard<TextExtraRange> card);

    void apply(L3MetadataCard<TextExtraRange> card);
}
