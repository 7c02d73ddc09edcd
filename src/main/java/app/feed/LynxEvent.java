/*
 * Named event whose parameters are taken from a MapReader once, at construction. A null reader
 * gives null params.
 */
package app.feed;

import java.util.Map;

public final class LynxEvent implements AdPageEvent {
    public final String name;
    public final Map<String, Object> params;

    public LynxEvent(String str, MapReader reader) {
        this.name = str;
        Map map = null;
        if (reader != null) {
            map = reader.toMap();
        }
        this.params = map;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Map<String, Object> getParams() {
        return this.params;
    }
}
