package app.feed;

/**
 * Characters that rich-text elements stand for; the line break element writes '\n'.
 */
public enum SpecialCharacter {
    CHARACTER_LINE_BREAK('\n');

    public final char value;

    SpecialCharacter(char value) {
        this.value = value;
    }
}
