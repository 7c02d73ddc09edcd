/*
 * Single-method check that accepts or rejects a piece of text.
 */
package app.feed;

public interface TextValidator {
    boolean validate(String text);
}
