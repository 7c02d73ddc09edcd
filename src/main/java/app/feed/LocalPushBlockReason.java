/*
 * Reasons a local push was blocked, each carrying a snake_case label equal to its constant name in
 * lower case.
 */
package app.feed;

public enum LocalPushBlockReason {
    BLOCK_BY_SYSTEM_SETTING_OVERALL("block_by_system_setting_overall"),
    BLOCK_BY_SYSTEM_SETTING_SUB("block_by_system_setting_sub"),
    BLOCK_BY_APP_SETTING("block_by_app_setting"),
    BLOCK_BY_DAILY_FREQUENCY("block_by_daily_frequency"),
    BLOCK_BY_FOREGROUND("block_by_foreground");

    public final String label;

    private LocalPushBlockReason(String label) {
        this.label = label;
    }

}
