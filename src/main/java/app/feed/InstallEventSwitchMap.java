/*
 * Lookup table from InstallEventType ordinals to switch case numbers 1 to 5, so a switch over the
 * enum uses fixed case labels. Ordinals that are not listed stay 0.
 */
package app.feed;

public final class InstallEventSwitchMap {
    /**
     * The array is sized by the enum's value count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$app$feed$InstallEventType = new int[InstallEventType.values().length];

    static {
        $SwitchMap$app$feed$InstallEventType[InstallEventType.NET_WORK_FILTER_NOTIFY.ordinal()] = 1;
        $SwitchMap$app$feed$InstallEventType[InstallEventType.BACKGROUND_FILTER_NOTIFY.ordinal()] = 2;
        $SwitchMap$app$feed$InstallEventType[InstallEventType.ON_SUCCESS.ordinal()] = 3;
        $SwitchMap$app$feed$InstallEventType[InstallEventType.ON_FAIL.ordinal()] = 4;
        $SwitchMap$app$feed$InstallEventType[InstallEventType.ON_CANCEL.ordinal()] = 5;
    }
}
