package app.feed;

/** A hybrid page template kept in memory once loaded, cached by its page key. */
public final class TemplateSource {
}
