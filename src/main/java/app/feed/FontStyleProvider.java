package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Which custom font set the app uses, from the font_replace_v3010 setting: 1 the primary set,
 * 2 the text and display set, anything else (the default 0) keeps the system font.
 */
public final class FontStyleProvider {
    private FontStyleProvider() {
    }

    public static int getFontStyle() {
        return SettingsManager.getInt("font_replace_v3010", 0);
    }
}
