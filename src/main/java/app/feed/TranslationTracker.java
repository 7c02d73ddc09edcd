/*
 * Static helpers that log translation and character click events by running a task on the app-log
 * executor. Both return without logging when the item is null.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import Y.ACallableS0S3110000_1;

import java.util.Map;

public final class TranslationTracker extends ViewModelBase {
    public static void logTranslationClick(String description, Aweme aweme, String originalTranslation, boolean isTranslated) {
        if (aweme == null) {
            return;
        }
        // The event name click_see_translation is fixed; the caller's first argument goes in as
        // the description.
        TaskExecutor.execute(
                new ACallableS0S3110000_1(aweme, "click_see_translation", originalTranslation, description, isTranslated, 1),
                AppLogEventTracker.getExecutor(),
                null
        );
    }

    public static void logCharacterClick(boolean character, Aweme aweme, boolean clickThis, Map<String, String> translationFrom) {
        if (aweme == null) {
            return;
        }
        // The character flag chooses between the click_character and click_blank event names.
        String eventName = character ? "click_character" : "click_blank";
        TaskExecutor.execute(
                new CharacterClickTask(eventName, aweme, clickThis, translationFrom, 0),
                AppLogEventTracker.getExecutor(),
                null
        );
    }
}
