/*
 * Describes a field by whether it is optional and by its description text.
 */
package app.feed;

public interface IdlFieldSpec {
    boolean isOptional();

    String getDescription();
}
