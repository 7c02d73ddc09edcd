package com.ss.android.ugc.aweme.net.dataCollector.setting;

/**
 * The "ut_data_mob_setting" setting: whether data-usage events are sent at all, the sampling
 * threshold (0 to 1) and the send interval in milliseconds.
 */
public final class DataSaveSendMobSettingParam {
    public final boolean enable;
    public final float threshold;
    public final long interval;

    public DataSaveSendMobSettingParam(boolean enable, float threshold, long interval) {
        this.enable = enable;
        this.threshold = threshold;
        this.interval = interval;
    }
}
