/*
 * Fire-and-forget log senders for nearby transfer status: each one wraps its arguments in a
 * callable and submits it on the app-log executor without waiting. Most use shared callable types
 * that are told apart by a trailing integer, so sendPair and sendPairAlt differ only in passing 6
 * rather than 7. sendSwitchStatus uses SwitchStatusEvent instead.
 */
package app.feed;

import Y.ACallableS0S1000000_1;
import Y.ACallableS0S1100000_1;
import Y.ACallableS0S2000000_1;
import Y.ACallableS0S2010000_1;

public final class NearbyStatusUtils {
    /**
     * Maps true to "on" and false to "off"; SwitchStatusEvent logs this text as to_status.
     */
    public static String toStatusText(boolean enabled) {
        return enabled ? "on" : "off";
    }

    public static void sendStatus(String name) {
        ACallableS0S1000000_1 callable = new ACallableS0S1000000_1(name, 16);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }

    public static void sendUserAction(String action, UserTransferInfo userTransferInfo) {
        ACallableS0S1100000_1 callable = new ACallableS0S1100000_1(userTransferInfo, action, 37);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }

    public static void sendPair(String first, String second) {
        ACallableS0S2000000_1 callable = new ACallableS0S2000000_1(first, second, 6);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }

    public static void sendPairFlag(String enterFrom, String type, boolean enabled) {
        // The flag and the trailing 2 pass through to the callable unchanged.
        ACallableS0S2010000_1 callable = new ACallableS0S2010000_1(enterFrom, type, enabled, 2);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }

    public static void sendSwitchStatus(String type, boolean toStatus, boolean success) {
        SwitchStatusEvent switchStatusEvent = new SwitchStatusEvent(type, toStatus, success);
        TaskExecutor.submit(switchStatusEvent, AppLogEventTracker.getExecutor(), null);
    }

    public static void sendPairAlt(String first, String second) {
        ACallableS0S2000000_1 callable = new ACallableS0S2000000_1(first, second, 7);
        TaskExecutor.submit(callable, AppLogEventTracker.getExecutor(), null);
    }
}
