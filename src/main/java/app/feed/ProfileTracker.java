package app.feed;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * One page's load tracker from IUltharTrackerService.createTracker: it follows the fragment it is
 * bound to and reports the page view, the load outcome (success, empty or error, with extra
 * fields) and named events until released.
 */
public interface ProfileTracker {
    String getSessionId();

    void bindLifecycle(Fragment fragment);

    void attach(Fragment fragment);

    void setPage(String page);

    void setSource(String source);

    void setExtra(Map<String, String> extra);

    void pageView();

    void success(Map<String, String> ext);

    void empty(Map<String, String> ext);

    void error(Map<String, String> ext);

    void event(String event);

    void errorEvent(String error);

    void release();
}
