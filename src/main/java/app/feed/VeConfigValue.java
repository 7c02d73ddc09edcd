/*
 * Typed config value: type is a VeConfigValueType code, value is the payload, and toString gives
 * the payload's text, or an empty string when it is null.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public class VeConfigValue {
    public int type;
    public Object value;
    public final AtomicBoolean released = new AtomicBoolean(false);
    public boolean persistent;

    public VeConfigValue(int type, Object object, boolean persistent) {
        this.value = object;
        this.type = type;
        this.persistent = persistent;
    }

    public final void finish() {
        // type must lie in 1 to 4; any other value indexes outside SWITCH_MAP and throws.
        switch (TypedValueKindSwitchMap.SWITCH_MAP[this.type - 1]) {
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public String toString() {
        Object obj = this.value;
        return obj != null ? obj.toString() : "";
    }
}
