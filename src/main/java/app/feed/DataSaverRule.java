/*
 * Names the data-saver popup rules, each pairing a constant with a PascalCase string in label,
 * e.g. COOLING_PERIOD with "CoolingPeriod".
 */
package app.feed;

public enum DataSaverRule {
    BLOCK_PRECONDITION("BlockPreCondition"),
    DATA_SAVER_SWITCH_STATUS("DataSaverSwitchStatus"),
    DATA_SAVER_OPERATION_INTERVAL("DataSaverOperationInterval"),
    COOLING_PERIOD("CoolingPeriod"),
    TIMES_AND_INTERVAL_IN_ONE_DAY("TimesAndIntervalInOneDay"),
    FREQUENT_POPUP_INTERVAL_IN_ONE_DAY("FrequentPopupIntervalInOneDay"),
    POPUP_TIMES_IN_ONE_DAY("PopupTimesInOneDay");

    public String label;

    DataSaverRule(String str) {
        this.label = str;
    }
}
