/*
 * Resolves the survey setting once at class load into a question string, an option list and a
 * validity flag. A null config or null fields fall back to an empty string and EmptyList, so the
 * public fields never hold null.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(L = "survey_copy_writing_setting")
public final class SurveyCopyWritingSettings {
    public static final SurveyCopyWritingConfig defaultConfig = null;
    public static final LazyFactoryValue configSetting = LazyFactory.create(StringTable.get(435));

    /**
     * May return null; the static block below handles that case.
     */
    public static SurveyCopyWritingConfig getConfig() {
        return (SurveyCopyWritingConfig) configSetting.getValue();
    }

    public static final String copyWritingQuestion;

    public static final List<String> copyWritingOptions;

    public static final boolean isValid;
    static {
        SurveyCopyWritingConfig config = getConfig();
        String question = null;
        if (config != null) {
            question = config.question;
        }
        if (question == null) {
            question = "";
        }
        copyWritingQuestion = question;

        SurveyCopyWritingConfig config2 = getConfig();
        List<String> options = null;
        if (config2 != null) {
            options = config2.options;
        }
        if (options == null) {
            options = EmptyList.INSTANCE;
        }
        copyWritingOptions = options;

        // Valid only with a non-empty question and exactly three options, so two or four options
        // give false.
        isValid = copyWritingQuestion.length() > 0 && copyWritingOptions.size() == 3;
    }
}
