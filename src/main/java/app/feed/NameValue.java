package app.feed;

/**
 * A name with its value, as in a request parameter or header.
 */
public interface NameValue {
    String getName();

    String getValue();
}
