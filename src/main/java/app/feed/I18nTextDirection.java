/*
 * Singleton TextDirectionHeuristic that validates the requested range, then reports RTL whenever
 * the locale from the i18n manager service lays out right to left.
 */
package app.feed;

import android.text.TextDirectionHeuristic;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import java.nio.CharBuffer;

public final class I18nTextDirection implements TextDirectionHeuristic {
    public static final I18nTextDirection INSTANCE = new I18nTextDirection();

    // Direction follows the app's country locale, not the text itself.
    @Override
    public final boolean isRtl(CharSequence charSequence, int i, int i2) {
        // i2 is a count: with length 5, start 3 and count 3, the check 5 - 3 < 3 throws.
        if (charSequence == null || i < 0 || i2 < 0 || charSequence.length() - i2 < i) {
            throw new IllegalArgumentException();
        }
        return TextUtils.getLayoutDirectionFromLocale(I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getCountryLocale()) == 1;
    }

    @Override
    public final boolean isRtl(char[] cArr, int i, int i2) {
        return isRtl(CharBuffer.wrap(cArr), i, i2);
    }
}
