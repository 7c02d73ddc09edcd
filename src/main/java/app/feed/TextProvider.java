package app.feed;

/**
 * Interface for objects that provide text.
 */
public interface TextProvider {

    /**
     * Returns the text content of this object.
     */
    String getText();
}
