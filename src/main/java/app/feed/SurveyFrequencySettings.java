/*
 * Reads survey frequency settings once, in the static initializer, from a lazily created config
 * store. Missing config gives -1 for interval and count and a default survey id. enabled is true
 * only when both are positive and the id is non-empty.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "survey_frequency_setting")
public final class SurveyFrequencySettings {
  public static final SurveyFrequencyConfig config = null;

  public static final LazyFactoryValue<SurveyFrequencyConfig> configStore = LazyFactory.create(StringTable.get(436));

  public static final long intervalSeconds;

  public static final int maxShowCount;

  public static final String surveyId;

  public static final boolean enabled;

    static{
        SurveyFrequencyConfig cfg = getConfig();
        // intervalSeconds comes from the config's intervalDay field and maxShowCount from
        // targetIndex, with getConfig called afresh for each.
        intervalSeconds = (cfg != null) ? cfg.intervalDay : -1;

        SurveyFrequencyConfig cfg2 = getConfig();
        maxShowCount = (cfg2 != null) ? cfg2.targetIndex : -1;

        SurveyFrequencyConfig cfg3 = getConfig();
        String sid = (cfg3 != null) ? cfg3.surveyId : null;
        // Falls back to the default id when the config or its surveyId is null.
        if (sid == null) {
            sid = "lite_feed_survey_01";
        }
        surveyId = sid;

        boolean ok = false;
        if (intervalSeconds > 0L && maxShowCount > 0 && surveyId.length() > 0) {
            ok = true;
        }
        enabled = ok;
    }

  public static SurveyFrequencyConfig getConfig() {
    SurveyFrequencyConfig value = (SurveyFrequencyConfig)configStore.getValue();
    return value;
  }
}
