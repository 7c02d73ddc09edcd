package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Tells its listeners when an item of the feed became private or public. */
public final class PrivacyNotifier {
    public static final PrivacyNotifier instance = new PrivacyNotifier();

    public final List<Function2<PrivacyChangeEvent, Aweme, Unit>> listeners = new CopyOnWriteArrayList<>();

    public void onPrivacyChanged(PrivacyChangeEvent event, Aweme aweme) {
        for (Function2<PrivacyChangeEvent, Aweme, Unit> listener : listeners) {
            listener.invoke(event, aweme);
        }
    }
}
