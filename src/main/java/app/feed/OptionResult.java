/*
 * An immutable holder of a code, a payload object, a type and flags, returned by option calls.
 * EMPTY uses code -1, a null payload, type 1 and flags 1.
 */
package app.feed;

public class OptionResult {
    public final int code;
    public final Object payload;
    public final int type;
    public final int flags;

    public OptionResult(int code, Object payload, int type, int flags) {
        this.code = code;
        this.payload = payload;
        this.type = type;
        this.flags = flags;
    }

    public static final OptionResult EMPTY = new OptionResult(-1, null, 1, 1);
}
