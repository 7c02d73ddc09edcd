package app.feed;

/**
 * Turns a language key into the text to use for it.
 */
public interface LangResolver {
    String resolve(String key);
}
