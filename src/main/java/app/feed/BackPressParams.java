/*
 * Describes a back-press ad page event whose action name is fixed by the constructor; params stays
 * null until a caller assigns the public field.
 */
package app.feed;

import java.util.Map;

public final class BackPressParams implements AdPageEvent {
    public final String actionName;
    public Map<String, Object> params;

    public BackPressParams() {
        this.actionName = "tcmBackPressAction";
    }

    @Override
    public final Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public final String getActionName() {
        return this.actionName;
    }
}
