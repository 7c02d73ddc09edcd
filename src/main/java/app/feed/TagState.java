/*
 * Integer states for MarkupParser's tag scanner, numbered 1 to 7. values() returns a clone of
 * ALL_STATES, so callers who change the returned array leave the shared one untouched.
 */
package app.feed;

/**
 * States of the markup tag tokenizer.
 */
public final class TagState {

    public static final int TAG_INIT = 1;

    public static final int TAG_NAME_START = 2;

    public static final int TAG_NAME_END = 3;

    public static final int TAG_ATTRIBUTE_NAME = 4;

    public static final int TAG_ATTRIBUTE_VALUE = 5;

    public static final int TAG_ATTRIBUTE_END = 6;

    public static final int TAG_FINISH = 7;

    public static final int[] ALL_STATES = new int[]{
            TAG_INIT,
            TAG_NAME_START,
            TAG_NAME_END,
            TAG_ATTRIBUTE_NAME,
            TAG_ATTRIBUTE_VALUE,
            TAG_ATTRIBUTE_END,
            TAG_FINISH
    };

    public static int[] values() {
        return (int[]) ALL_STATES.clone();
    }
}
