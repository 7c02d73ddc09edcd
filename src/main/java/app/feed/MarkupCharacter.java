/*
 * Characters of a simple tag syntax: the angle brackets, space, slash, equals sign and the double
 * quote around attribute values.
 */
package app.feed;

public enum MarkupCharacter {
    CHARACTER_START('<'),
    CHARACTER_END('>'),
    CHARACTER_SPACE(' '),
    CHARACTER_LINE_SLANT('/'),
    CHARACTER_ATTR_EQUAL('='),
    CHARACTER_ATTR_VALUE_QUOTES('\"');

    public final char symbol;

    MarkupCharacter(char symbol) {
        this.symbol = symbol;
    }
}
