/*
 * Polling tiers; LoopPolicy presets them to 600, 1200 and 1800 seconds.
 */
package app.feed;

public enum LoopLevel {
    lv_1,
    lv_2,
    lv_3
}
