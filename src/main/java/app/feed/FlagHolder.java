package app.feed;

public final class FlagHolder {

    public static FlagState flag;

    static {
        // One shared FlagState, created on class load with ready set to false.
        FlagState fs = new FlagState((byte) 0);
        flag = fs;
    }
}
