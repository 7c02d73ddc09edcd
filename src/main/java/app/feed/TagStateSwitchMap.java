/*
 * Each state's slot is its value minus one and holds the value itself, so the table maps 1 to 7
 * onto themselves.
 */
package app.feed;

// Maps TagState values to switch case numbers.
public final class TagStateSwitchMap {
    public static final int[] CASES = new int[TagState.values().length];

    static {
        CASES[TagState.TAG_INIT - 1] = 1;
        CASES[TagState.TAG_NAME_START - 1] = 2;
        CASES[TagState.TAG_NAME_END - 1] = 3;
        CASES[TagState.TAG_ATTRIBUTE_NAME - 1] = 4;
        CASES[TagState.TAG_ATTRIBUTE_VALUE - 1] = 5;
        CASES[TagState.TAG_ATTRIBUTE_END - 1] = 6;
        CASES[TagState.TAG_FINISH - 1] = 7;
    }
}
