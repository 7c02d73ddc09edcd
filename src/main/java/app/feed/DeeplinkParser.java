/*
 * Builds DeeplinkAwemeData from an Intent's extras, or returns null when the intent is null or
 * either string extra is absent.
 */
package app.feed;

import android.content.Intent;

public final class DeeplinkParser {
    public static DeeplinkAwemeData parse(Intent intent) {
        if (intent == null) {
            return null;
        }
        String awemeId = intent.getStringExtra("deeplink_aweme_id");
        if (awemeId == null) {
            return null;
        }
        String deeplinkType = intent.getStringExtra("deeplink_type");
        if (deeplinkType == null) {
            return null;
        }
        // The flag defaults to false when the extra is missing, so it never makes the parse fail.
        boolean isShortLink = intent.getBooleanExtra("is_short_link", false);
        return new DeeplinkAwemeData(awemeId, deeplinkType, isShortLink);
    }
}
