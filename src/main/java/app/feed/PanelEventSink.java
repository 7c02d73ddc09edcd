/*
 * Receives panel event maps and supplies the tracking fragment and page name that go with them.
 */
package app.feed;

import java.util.Map;

public interface PanelEventSink {

    void logEvent(Map<String, ? extends Object> map);

    BaseVisibilityFragment getTracker();

    String getPageName();
}
