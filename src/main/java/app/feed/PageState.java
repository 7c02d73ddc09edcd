package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The steps a hybrid page goes through, the host's resume/pause states, and the home page's
 * current tab, entry source and tab-change callbacks.
 */
public enum PageState {
    ON_INITIAL,
    ON_SCHEMA_PROCESSING,
    ON_CONTAINER_PROCESSING,
    ON_LANGUAGE_LOADING,
    ON_BIZ_UPDATING,
    ON_BIZ_UPDATE_SUCCESS,
    ON_BIZ_UPDATE_FAILED,
    NO_NEED_BIZ_UPDATE,
    ON_TEMPLATE_FILE_LOADING,
    ON_TEMPLATE_FILE_LOAD_FAILED,
    ON_LYNX_VIEW_CREATING,
    ON_LYNX_LOADING_TEMPLATE,
    ON_LYNX_SETUP_SUCCESS,
    ON_PAGE_CREATED,
    ON_PAGE_FINISHED,
    ON_LOAD_URL_FAILED,
    ON_RECEIVED_FATAL_ERROR,
    STATE_RESUME,
    STATE_PAUSE;

    /** The home page's default tab name, e.g. "HOME" or "CREATION". */
    public static volatile String defaultTab;
    /** Where the home page was entered from. */
    public static volatile String enterFrom;
    /** Tab-change callbacks by their hash code. */
    public static final Map<Integer, Object> callbacks = new LinkedHashMap<>();

    public static synchronized void register(Object callback) {
        callbacks.put(callback.hashCode(), callback);
    }

    public static synchronized void unregister(int hashCode) {
        callbacks.remove(hashCode);
    }
}
