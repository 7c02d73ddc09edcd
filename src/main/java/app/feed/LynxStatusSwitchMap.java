/*
 * Builds once, at class load, a table from each LoadStatus ordinal to a case number: LOADING 1,
 * SUCCESS 2, FAIL 3, any other constant 0.
 */
package app.feed;

// Maps LoadStatus ordinals to switch case indices.
public final class LynxStatusSwitchMap {
    public static final int[] $SwitchMap$app$feed$LoadStatus;

    static {
        int[] is = new int[LoadStatus.values().length];
        // Catching NoSuchFieldError lets the table still build when a constant is absent from
        // LoadStatus at run time.
        try {
            is[LoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feed$LoadStatus = is;
    }
}
