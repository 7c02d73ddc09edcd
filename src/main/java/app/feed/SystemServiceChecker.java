/*
 * Checks one system service at a time from a list of type names, using index to pick the current
 * entry. checkNext hands a DbActionLambda task to the checker for wifi, location or bluetooth.
 * With no current activity or with an unknown type, it invokes the task with false at once.
 */
package app.feed;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SystemServiceChecker {
    public int index;
    public final List<String> types;
    public final Function1<Map<String, Object>, Unit> callback;
    public final Map<String, Object> result;

    public SystemServiceChecker(List<String> types, Function1<? super Map<String, Object>, Unit> callback) {
        this.types = types;
        // The cast drops the wildcard so the field can be invoked with a Map<String, Object>.
        this.callback = (Function1<Map<String, Object>, Unit>) (Function1) callback;
        this.result = new LinkedHashMap<String, Object>();
    }

    /** Same checker for a bridge callback handler, which is given the result map. */
    public SystemServiceChecker(List<String> types, ExposeCallbackHandler callback) {
        // Adapts the handler to a Kotlin Function1, which must return Unit.
        this(types, map -> {
            callback.invoke(map);
            return Unit.INSTANCE;
        });
    }

    public final void checkNext() {
        // index must lie within types; this method reads it but does not advance it.
        String type = types.get(index);
        Function1 task = new DbActionLambda(this, type, 6);
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null) {
            task.invoke(false);
            return;
        }
        // switch on the service type: "wifi", "location" or "bluetooth"
        int hashCode = type.hashCode();
        // Each hash constant is paired with an equals check, because two strings can share a hash.
        if (hashCode != 3649301) {
            if (hashCode != 1901043637) {
                if (hashCode == 1968882350 && type.equals("bluetooth")) {
                    BluetoothChecker.INSTANCE.checkPermissionsAndEnable(activity, task);
                    return;
                }
            } else if (type.equals("location")) {
                LocationChecker.requestLocationEnable(activity, task);
                return;
            }
        } else if (type.equals("wifi")) {
            WifiChecker.instance.check(activity, task);
            return;
        }
        task.invoke(false);
    }
}
