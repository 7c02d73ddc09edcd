package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The controller of the age gate popup open for each page type, until its page closes. */
public final class PopupStateRegistry {
    public static final Map<AgeGateType, PopupController> controllers = new ConcurrentHashMap<>();

    private PopupStateRegistry() {
    }

    public static PopupController get(AgeGateType pageType) {
        return pageType == null ? null : controllers.get(pageType);
    }
}
