/*
 * Where an entrance is mounted; each constant's ordinal is carried in the visibility message
 * codes.
 */
package app.feed;

/**
 * 入口来源, 描述入口挂载在哪个页面/位置。
 */
public enum EntranceSource {

    FEED_SIGNAL_TOWER,
    PROFILE_SIGNAL_TOWER;

    public static final SignalTowerCompanion Companion
                = new SignalTowerCompanion((byte) 0);
}
