/*
 * Table from BridgePlatformType ordinals: LYNX 1, WEB 2, Worker 3, SDUI 4; RN, NONE and ALL stay
 * 0.
 */
package app.feed;

public final class PlatformSwitchMap {
    public static final int[] $SwitchMap$app$feed$PlatformType2;

    static {
        // Sized from values(), so every ordinal is a valid index, including those of unlisted
        // constants.
        int[] mapping = new int[BridgePlatformType.values().length];
        try {
            mapping[BridgePlatformType.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BridgePlatformType.WEB.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BridgePlatformType.Worker.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[BridgePlatformType.SDUI.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$feed$PlatformType2 = mapping;
    }
}
