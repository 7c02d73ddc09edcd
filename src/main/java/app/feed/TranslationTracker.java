package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import Y.ACallableS0S3110000_1;

import java.util.Map;

public final class TranslationTracker extends ViewModelBase {
    public static void logTranslationClick(String description, Aweme aweme, String originalTranslation, boolean isTranslated) {
        // A null aweme sends no event. Otherwise the event is queued on the tracker executor.
        if (aweme == null) {
            return;
        }
        TaskExecutor.execute(
                new ACallableS0S3110000_1(aweme, "click_see_translation", originalTranslation, description, isTranslated, 1),
                EventTracker3.getExecutor(),
                null
        );
    }

    /**
     * Reports a translation event of a video (ACallableS0S3110000_1 kind 0, which hands over its
     * captured fields in constructor order): eventName is the event, currentLang the language the
     * text is shown in, enterFrom the page, translated picks the button label. The parameters are
     * the ones the kind-1 body and TranslationToggleAction send with "click_see_translation".
     */
    public static void reportTranslation(Aweme aweme, String eventName, String currentLang, String enterFrom,
            boolean translated) {
        Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("target_lang", LanguageCodes.toLanguageTag(LocaleProvider.getLocale()));
        params.put("current_lang", currentLang);
        params.put("vDuration", String.valueOf(aweme.video.videoLength / 1000));
        params.put("enter_from", enterFrom);
        params.put("group_id", aweme.aid);
        params.put("button_name", translated ? "See translation" : "See original");
        EventTracker3.logMap(eventName, params);
    }

    public static void logCharacterClick(boolean character, Aweme aweme, boolean clickThis, Map<String, String> translationFrom) {
        if (aweme == null) {
            return;
        }
        // The event name depends on the character flag.
        String eventName = character ? "click_character" : "click_blank";
        TaskExecutor.execute(
                new CharacterClickTask(eventName, aweme, clickThis, translationFrom, 0),
                EventTracker3.getExecutor(),
                null
        );
    }
}
