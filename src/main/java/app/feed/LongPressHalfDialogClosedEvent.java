/*
 * Names the half_dialog_closed event, which has no parameters; getParams returns null rather than
 * an empty map.
 */
package app.feed;

import java.util.Map;

public final class LongPressHalfDialogClosedEvent implements AdPageEvent {
    
    @Override
    public final Map<String, Object> getParams() {
        return null;
    }
    
    @Override
    public final String getEventName() {
        return "half_dialog_closed";
    }
}
