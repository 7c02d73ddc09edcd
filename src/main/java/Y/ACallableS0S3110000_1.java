/*
 * Logs a translation-button click for an Aweme as an analytics event named by firstText. value
 * must hold an Aweme, because both its video length and its aid are read. Kind 0 and kind 1 both
 * end in logTranslationClick, so the two kinds log the same event, and an unknown kind returns
 * null without logging.
 */
package Y;

import app.feed.AppLogEventTracker;
import app.feed.FeedStateListener;
import app.feed.LanguageCodes;
import app.feed.LocaleProvider;
import app.feed.MapUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class ACallableS0S3110000_1 implements Callable {
    // Selects which of the merged lambda bodies call() runs.
    public final int kind;
    /**
     * Cast to Aweme each time the event is built, so any other object makes call() throw
     * ClassCastException.
     */
    public Object value;
    public String firstText;
    public String secondText;
    public String thirdText;
    public boolean flag;

    public ACallableS0S3110000_1(Object obj, String str, String str2, String str3, boolean z, int i) {
        this.kind = i;
        this.value = obj;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.flag = z;
    }

    /**
     * Reports the translation event from all captured fields, as kind 1 does.
     */
    public static final Object reportTranslation(ACallableS0S3110000_1 callable) {
        // FeedStateListener is the feed's progress listener and reports no events.
        return logTranslationClick(callable);
    }

    public static final Object logTranslationClick(ACallableS0S3110000_1 callable) {
        String str = callable.firstText;
        // target_lang comes from the locale at call time, not from a captured field, while
        // current_lang is the caller's secondText; vDuration is videoLength / 1000 turned into a
        // string.
        Pair[] pairArr = new Pair[]{
                new Pair<>("target_lang", LanguageCodes.toLanguageTag(LocaleProvider.getLocale())),
                new Pair<>("current_lang", callable.secondText),
                new Pair<>("vDuration", String.valueOf(((Aweme) callable.value).video.videoLength / 1000)),
                new Pair<>("enter_from", callable.thirdText),
                new Pair<>("group_id", ((Aweme) callable.value).aid),
                new Pair<>("button_name", callable.flag ? "See translation" : "See original")};
        AppLogEventTracker.logMap(str, MapUtils.fromPairsOrdered(pairArr));
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return reportTranslation(this);
            case 1:
                return logTranslationClick(this);
            default:
                return null;
        }
    }
}
