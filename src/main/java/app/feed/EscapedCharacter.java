package app.feed;

/**
 * A character that markup text writes as an entity: encoded is the entity, symbol the character.
 */
public enum EscapedCharacter {
    CHARACTER_AND("&amp;", '&'),
    CHARACTER_LOWER_THAN("&lt;", '<'),
    CHARACTER_GREATER_THAN("&gt;", '>');

    public final String encoded;
    public final char symbol;

    EscapedCharacter(String encoded, char symbol) {
        this.encoded = encoded;
        this.symbol = symbol;
    }
}
