package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The age gate popup shown for each page type, until its page closes. */
public final class PopupHostRegistry {
    public static final Map<AgeGateType, AgeGateHandler> hosts = new ConcurrentHashMap<>();
    /** The same map, under the name the age gate page gives it. */
    public static final Map<AgeGateType, AgeGateHandler> popupHosts = hosts;

    private PopupHostRegistry() {
    }
}
