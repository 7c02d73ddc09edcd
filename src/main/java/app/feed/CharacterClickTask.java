package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Logs one click on a video description (on a character or on the blank around it): the aweme's
 * group and author ids and the translation params the caller gives. The last constructor argument
 * picks the merged body; 0 is the only one.
 */
public final class CharacterClickTask implements Callable<Unit> {
    public final String eventName;
    public final Aweme aweme;
    public final Map<String, String> translationFrom;

    public CharacterClickTask(String eventName, Aweme aweme, boolean clickThis, Map<String, String> translationFrom, int kind) {
        this.eventName = eventName;
        this.aweme = aweme;
        this.translationFrom = translationFrom;
    }

    @Override
    public Unit call() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("group_id", aweme.aid);
        params.put("author_id", aweme.getAuthorUid());
        if (translationFrom != null) {
            params.putAll(translationFrom);
        }
        AppLogEventTracker.logMap(eventName, params);
        return Unit.INSTANCE;
    }
}
