/*
 * Turns measurement event names, parameter names, user property names and bundles into readable
 * text for debug logging. Each method returns its input unchanged (a bundle as Bundle.toString)
 * unless debug level 3 is loggable by the manager's AppLogger. When it is, raw names are looked up
 * in parallel code and name tables and shown as "name(code)". These combined strings are built
 * lazily and cached per table in static AtomicReference arrays shared by all instances.
 */
package app.feed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzad;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementLogFormatter extends MeasurementBase {
    /**
     * Each cache array is created on the first match, sized like its table, and filled one slot at
     * a time.
     */
    public static final AtomicReference<String[]> eventNameCache = new AtomicReference<>();
    public static final AtomicReference<String[]> paramNameCache = new AtomicReference<>();
    public static final AtomicReference<String[]> userPropertyNameCache = new AtomicReference<>();

    public MeasurementLogFormatter(MeasurementManager helper) {
        super(helper);
    }

    // Returns "readable(raw)" for a known raw name, caching the combined strings.
    public static String resolveName(String name, String[] mappingKeys, String[] mappingValues, AtomicReference<String[]> cacheHolder) {
        Preconditions.checkNotNull(mappingKeys);
        Preconditions.checkNotNull(mappingValues);
        Preconditions.checkNotNull(cacheHolder);
        // The key and value tables must be the same length, because index i is used in both.
        Preconditions.checkArgument(mappingKeys.length == mappingValues.length);
        // The scan is linear, and the lock is taken only on a match. The holder itself is the
        // lock, so concurrent first matches create a single array. A name not in the table comes
        // back unchanged.
        for (int i = 0; i < mappingKeys.length; i++) {
            if (name.equals(mappingKeys[i])) {
                synchronized(cacheHolder) {
                    String[] nameArray = cacheHolder.get();
                    if (nameArray == null) {
                        nameArray = new String[mappingValues.length];
                        cacheHolder.set(nameArray);
                    }
                    if (nameArray[i] == null) {
                        nameArray[i] = mappingValues[i] + "(" + mappingKeys[i] + ")";
                    }
                    return nameArray[i];
                }
            }
        }
        return name;
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    public static final boolean isLoggable(MeasurementLogFormatter formatter) {
        formatter.checkInitialized();
        // TextUtils.isEmpty(null) is true, so only the AppLogger level check decides the result.
        return TextUtils.isEmpty((CharSequence)null) && AppLogger.isLoggable(formatter.manager.getAppLogger(), 3);
    }

    public final String formatBundle(Bundle b) {
        if (b == null) {
            return null;
        } else if (!isLoggable(this)) {
            return b.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator keys = b.keySet().iterator();

            while(keys.hasNext()) {
                String key = (String)keys.next();
                // The first key opens with "Bundle[{", and later keys are separated by ", ".
                if (builder.length() != 0) {
                    builder.append(", ");
                } else {
                    builder.append("Bundle[{");
                }

                builder.append(this.formatParamName(key));
                builder.append("=");
                // Only keys are translated; values print with their own toString.
                builder.append(b.get(key));
            }

            builder.append("}]");
            return builder.toString();
        }
    }

    public final String formatEventName(String eventName) {
        if (eventName == null) {
            return null;
        } else {
            return !isLoggable(this) ? eventName : resolveName(eventName, EventNames.CODES, EventNames.NAMES, eventNameCache);
        }
    }

    public static final String formatEvent(MeasurementLogFormatter formatter, zzad event) {
        if (event == null) {
            return null;
        }
        if (!isLoggable(formatter)) {
            return event.toString();
        } else {
            // When loggable, the result of L() is passed through formatEventName, so the output is
            // that string, translated when it matches the table, not the whole event.
            return formatter.formatEventName(event.L());
        }
    }

    public final String formatParamName(String paramName) {
        if (paramName == null) {
            return null;
        } else {
            return !isLoggable(this) ? paramName : resolveName(paramName, ParamNames.CODES, ParamNames.NAMES, paramNameCache);
        }
    }

    public final String formatUserProperty(String userPropertyName) {
        if (userPropertyName == null) {
            return null;
        } else if (!isLoggable(this)) {
            return userPropertyName;
        } else {
            // Properties starting with "_exp_" are shown as experiment_id(...) wrapping the full
            // property name, with no table lookup.
            return userPropertyName.startsWith("_exp_") ? "experiment_id(" + userPropertyName + ")" : resolveName(userPropertyName, UserPropertyNames.CODES, UserPropertyNames.NAMES, userPropertyNameCache);
        }
    }
}
