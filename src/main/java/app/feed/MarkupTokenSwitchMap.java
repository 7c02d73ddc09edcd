/*
 * Each entry is the token's ordinal plus one, START_MARKUP 1 through END_MARKUP 5, one slot per
 * constant.
 */
package app.feed;

// Maps MarkupToken ordinals to switch case numbers.
public final class MarkupTokenSwitchMap {
    public static final int[] CASES = new int[MarkupToken.values().length];

    static {
        CASES[MarkupToken.START_MARKUP.ordinal()] = 1;
        CASES[MarkupToken.START_TAG.ordinal()] = 2;
        CASES[MarkupToken.PLAIN_TEXT.ordinal()] = 3;
        CASES[MarkupToken.END_TAG.ordinal()] = 4;
        CASES[MarkupToken.END_MARKUP.ordinal()] = 5;
    }
}
