package app.feed;

public final class FlagHolder {

    public static FlagState flag;

    /** A flag held by one owner: a callback sets it (ExposeCallbackHandler 97) before running its action. */
    public boolean value;

    static {
        // One shared FlagState, created on class load with ready set to false.
        FlagState fs = new FlagState((byte) 0);
        flag = fs;
    }
}
