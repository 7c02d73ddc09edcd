package app.feed;

import java.util.Map;

/**
 * An event sent to an ad's web or lynx page: a name and its parameters. Events name themselves
 * through whichever getter they override; the others read it from there.
 */
public interface AdPageEvent {
    default String getName() {
        return getEventName();
    }

    default String getEventName() {
        return getActionName();
    }

    default String getActionName() {
        return null;
    }

    default Map<String, Object> getParams() {
        return getExtras();
    }

    default Map<String, Object> getExtras() {
        return null;
    }
}
