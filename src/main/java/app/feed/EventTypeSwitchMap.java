/*
 * Maps CommandType ordinals to case numbers, SEEK to 1 and STOP to 2, others 0; each catch lets
 * class loading continue if a constant is missing.
 */
package app.feed;

public final class EventTypeSwitchMap {
    public static final int[] $SwitchMap$app$feed$CommandType = new int[CommandType.values().length];

    static {
        try {
            $SwitchMap$app$feed$CommandType[CommandType.SEEK.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            $SwitchMap$app$feed$CommandType[CommandType.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
    }
}
