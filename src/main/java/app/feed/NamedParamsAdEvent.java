/*
 * Carries an ad page event name and its parameter map; getParams hands back the stored map itself,
 * so changes made through it affect this event.
 */
package app.feed;

import java.util.Map;

public final class NamedParamsAdEvent implements AdPageEvent {
    public String name;
    public Map params;

    public NamedParamsAdEvent(String name, Map params) {
        this.name = name;
        this.params = params;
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
