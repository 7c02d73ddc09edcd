/*
 * Lookup table from BridgeParamType ordinal to a switch case number: Shared 1, Privacy 2, Page 3,
 * and any other constant 0.
 */
package app.feed;

public final class BridgeParamStorageSwitchMap {

    public static final int[] sourceTypeIndex = new int[BridgeParamType.values().length];

    static {
        sourceTypeIndex[BridgeParamType.Shared.ordinal()] = 1;
        sourceTypeIndex[BridgeParamType.Privacy.ordinal()] = 2;
        sourceTypeIndex[BridgeParamType.Page.ordinal()] = 3;
    }

}
