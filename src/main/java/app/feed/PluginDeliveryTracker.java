/*
 * Tracks plugin delivery per login platform in static state: a map from platform name to
 * PlatformState and an ordered set of listeners. Callers create or refresh an entry with
 * updateToken, mark it started, and end with finishDelivery. finishDelivery sets the final status,
 * logs status and duration events to AsyncMonitor against the shared startTime, resets that time
 * and notifies every listener. The state changes in the other methods skip any platform that has
 * no entry.
 */
package app.feed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class PluginDeliveryTracker {
    /**
     * Immutable one-element list holding "vk"; calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List<String> defaultPlatforms = Collections.singletonList("vk");

    /**
     * Keyed by platform name; the LinkedHashMap keeps entries in the order platforms were first
     * given a token.
     */
    public static final Map<String, PlatformState> platformStates = new LinkedHashMap<>();
    /**
     * The LinkedHashSet notifies listeners in registration order and ignores a second add of the
     * same listener.
     */
    public static final Set<PluginDeliveryListener> deliveryListeners = new LinkedHashSet<>();
    /**
     * -1 means no timing is in progress; finishDelivery measures the duration against this value
     * and then resets it to -1.
     */
    public static long startTime = -1;

    public static void addListener(PluginDeliveryListener listener) {
        deliveryListeners.add(listener);
    }

    /**
     * The first call for a platform creates its state with status 0 and delivered false. Later
     * calls only replace the token and keep the status and delivered flag.
     */
    public static void updateToken(String str, String str2) {
        if (platformStates.get(str) == null) {
            PlatformState platformState = new PlatformState(str2);
            platformStates.put(str, platformState);
            return;
        }
        platformStates.get(str).token = str2;
    }

    /**
     * Has no effect for a platform that has no entry.
     */
    public static void markStarted(String str) {
        PlatformState platformState = platformStates.get(str);
        if (platformState != null) {
            platformState.status = 1;
        }
    }

    public static void markUndelivered(String str) {
        PlatformState platformState = platformStates.get(str);
        if (platformState != null) {
            platformState.delivered = false;
        }
    }

    /**
     * z is the outcome. Logging, the startTime reset and listener notification all run even for an
     * unknown platform; only the status write is skipped.
     */
    public static void finishDelivery(String str, boolean z) {
        try {
            PlatformState platformState = platformStates.get(str);
            if (platformState != null) {
                // 2 marks success and 3 failure, following the 1 that markStarted sets.
                platformState.status = z ? 2 : 3;
            }
            // Read once so both duration events use the same start, before it is reset below; a
            // start of 1000 with the clock at 1750 logs a duration of 750.
            final long startTime2 = startTime;
            if (z) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("platform", str);
                // The status event carries 1 on both paths; success and failure differ only in the
                // duration event, logged with 1 here and with 0 in the failure branch.
                AsyncMonitor.logEvent("ultra_platform_plugin_delivery_status", 1, jSONObject);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("duration", System.currentTimeMillis() - startTime2);
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("platform", str);
                AsyncMonitor.logEvent("ultra_platform_plugin_delivery_duration", 1, jSONObject2, jSONObject3);
            } else {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("platform", str);
                AsyncMonitor.logEvent("ultra_platform_plugin_delivery_status", 1, jSONObject4);
                JSONObject jSONObject5 = new JSONObject();
                jSONObject5.put("duration", System.currentTimeMillis() - startTime2);
                JSONObject jSONObject6 = new JSONObject();
                jSONObject6.put("platform", str);
                AsyncMonitor.logEvent("ultra_platform_plugin_delivery_duration", 0, jSONObject5, jSONObject6);
            }
            startTime = -1;
            // Each listener first gets onDeliveryStarted and then onDeliverySucceeded or
            // onDeliveryFailed. A listener that adds or removes listeners during these calls makes
            // the loop throw ConcurrentModificationException.
            for (PluginDeliveryListener t : deliveryListeners) {
                t.onDeliveryStarted(str);
                if (z) {
                    t.onDeliverySucceeded(str);
                } else {
                    t.onDeliveryFailed(str);
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, including a JSONException from put, leaves unwrapped; if it is thrown
            // before them, the startTime reset and the notifications do not happen.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns false for a platform with no entry, and also for one whose delivered flag is still
     * false.
     */
    public static boolean isDelivered(String str) {
        PlatformState platformState = platformStates.get(str);
        return platformState != null ? platformState.delivered : false;
    }

    public static void removeListener(PluginDeliveryListener listener) {
        deliveryListeners.remove(listener);
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime; the declared RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
