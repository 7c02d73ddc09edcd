/*
 * Interaction kinds, each carrying a string value identical to its constant name.
 */
package app.feed;

public enum InteractionType {
    FOLLOW("FOLLOW"), DIGG("DIGG"), COMMENT("COMMENT"), REPOST("REPOST");

    public final String value;

    InteractionType(String value) {
        this.value = value;
    }
}
