/*
 * Reads the unlogin_digg_setting config once, when the class loads, into static constants, using
 * defaults when getSettings returns null. Because the fields are static final, config values that
 * arrive later are not picked up.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(L = "unlogin_digg_setting")
public final class UnloginDiggSettings {
    public static final LazyFactoryValue settingsLazy = LazyFactory.lazy(StringTable.get$arr$(502));
    public static final UnloginDiggConfig emptySettings = null;

    /**
     * Each static final field must be assigned exactly once in the static block below, so a new
     * field needs its own assignment there.
     */
    public static final long durationHours;
    public static final boolean enableAnimation;
    public static final boolean enableDigg;
    public static final int maxCount;
    public static final long intervalHours;
    public static final int maxShows;
    public static final boolean showGuidance;
    public static final boolean showToast;

    public static UnloginDiggConfig getSettings() {
        return (UnloginDiggConfig) settingsLazy.getValue();
    }

    static {
        // Defaults to 7 without config; otherwise it takes the config's
        // expiredDaysAfterFirstGuidance, cast to long.
        long expiredDays = 7;
        UnloginDiggConfig settings = getSettings();
        if (settings != null) {
            expiredDays = (long) settings.expiredDaysAfterFirstGuidance;
        }
        durationHours = expiredDays;

        UnloginDiggConfig settings2 = getSettings();
        // showGuidance copies skipGuidanceClickLimit and showToast copies skipGuidanceCountLimit;
        // both are false without config.
        showGuidance = settings2 != null ? settings2.skipGuidanceClickLimit : false;

        UnloginDiggConfig settings3 = getSettings();
        showToast = settings3 != null ? settings3.skipGuidanceCountLimit : false;

        // Example with no config: maxCount 3, intervalHours 24, maxShows 10, durationHours 7, and
        // every boolean false.
        int countLimit = 3;
        UnloginDiggConfig settings4 = getSettings();
        if (settings4 != null) {
            countLimit = settings4.unloginCountLimit;
        }
        maxCount = countLimit;

        long cdHours = 24;
        UnloginDiggConfig settings5 = getSettings();
        if (settings5 != null) {
            cdHours = (long) settings5.cdHoursAfterReachCountLimit;
        }
        intervalHours = cdHours;

        getSettings();
        getSettings();

        // enableDigg takes mockFirstAwemeInaccessible and enableAnimation takes mockSync; each is
        // false without config.
        UnloginDiggConfig configSettings7 = getSettings();
        boolean mockFirstAwemeInaccessible = false;
        if (configSettings7 != null) {
            mockFirstAwemeInaccessible = configSettings7.mockFirstAwemeInaccessible;
        }
        enableDigg = mockFirstAwemeInaccessible;

        UnloginDiggConfig settings8 = getSettings();
        boolean mockSync = false;
        if (settings8 != null) {
            mockSync = settings8.mockSync;
        }
        enableAnimation = mockSync;

        // maxShows is assigned here, before the mock id list below reads it.
        int mockIdsNum = 10;
        UnloginDiggConfig settings9 = getSettings();
        if (settings9 != null) {
            mockIdsNum = settings9.useMockAwemeIdsNum;
        }
        maxShows = mockIdsNum;

        UnloginDiggConfig settings10 = getSettings();
        // Starts as an empty array, so a missing config or a null mockAwemeIds still gives an
        // empty list.
        String[] aid_strs = new String[0];
        if (settings10 != null) {
            String[] mockAwemeIds = settings10.mockAwemeIds;
            if (mockAwemeIds != null) {
                aid_strs = mockAwemeIds;
            }
        }
        List aid_list = ArrayUtils.toList(aid_strs);
        CollectionReadUtils.take(aid_list, maxShows);
    }
}
