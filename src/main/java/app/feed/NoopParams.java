/*
 * MonitorParams with no tag and no extras; both getters return null.
 */
package app.feed;

import java.util.Map;

public final class NoopParams implements MonitorParams {
    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final Map<String, String> getExtras() {
        return null;
    }
}
