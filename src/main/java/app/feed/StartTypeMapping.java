/*
 * Maps each StartType ordinal to a case number: ColdStart 1, HotStart 2 and WarmStart 3.
 * NormalStart is left at 0.
 */
package app.feed;

public final class StartTypeMapping {
    public static final int[] $SwitchMap$app$feed$StartType = new int[StartType.values().length];

    static {
        // Each catch keeps a missing enum constant from failing class setup.
        try {
            $SwitchMap$app$feed$StartType[StartType.ColdStart.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$feed$StartType[StartType.HotStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$feed$StartType[StartType.WarmStart.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
