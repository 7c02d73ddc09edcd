/*
 * Tracks the feed's clear-mode state and reports changes. onStatusChanged stores the new state in
 * three static fields that different readers use, and marks clear mode as used on the first OPEN.
 * For OPEN and CLOSE it logs a change_clear_mode_status event with timing and item details, and
 * unless silent it dispatches a clear_mode event. The static openTime links an OPEN to the next
 * CLOSE, while updateKey separately records a key built from a context and an item.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClearModeTracker {
    public static boolean tracking;
    /** While set, ZoomLayout leaves touches to the default handling (no pinch zoom); nothing in the tree sets it yet. */
    public static boolean clearModeEnabled;
    /**
     * The last accepted state; onStatusChanged compares against it to skip repeats.
     */
    public static ClearModeState state = ClearModeState.CLOSE;
    /** The same state under the names the gesture and zoom code read. */
    public static ClearModeState currentMode = ClearModeState.CLOSE;
    public static ClearModeState clearModeState = ClearModeState.CLOSE;
    /**
     * Start of the open session in milliseconds, or -1 when no session is open.
     */
    public static long openTime = -1L;
    public static String lastKey = "";
    /** Whether the item clear mode was last closed for is an ad. */
    public static boolean isAd;

    public static final void onStatusChanged(ClearModeState clearModeState, String method, boolean silent, Aweme aweme) {
        String value;
        int videoLength;
        // Ignores calls when the feature is off or the state is unchanged, so repeating a state
        // logs nothing. ZOOM updates state but logs no event.
        if (ClearModeConfig.isClearModeEnabled() && clearModeState != state) {
            state = clearModeState;
            currentMode = clearModeState;
            ClearModeTracker.clearModeState = clearModeState;
            switch (clearModeState) {
                case OPEN:
                    // The used flag is written only on the first OPEN, and the storage setter
                    // persists it.
                    if (!ClearModePopupGate.getClearModeState().hasUsedClearMode) {
                        ClearModePopupGate.getClearModeState().setHasUsedClearMode(true);
                        break;
                    }
                    break;
                default:
                    break;
            }
            if (clearModeState == ClearModeState.CLOSE || clearModeState == ClearModeState.OPEN) {
                Map<String, String> params = new LinkedHashMap<>();
                switch (clearModeState) {
                    case OPEN:
                        openTime = System.currentTimeMillis();
                        params.put("exit_status", "1");
                        params.put("enter_method", method);
                        break;
                    case CLOSE:
                        // Example: an OPEN at 1000 ms and a CLOSE at 4500 ms log a duration of
                        // "3500". A CLOSE with no open session logs "0". Resetting openTime means
                        // a later CLOSE reached through ZOOM logs "0" unless another OPEN comes in
                        // between.
                        if (openTime > 0) {
                            value = String.valueOf(System.currentTimeMillis() - openTime);
                        } else {
                            value = "0";
                        }
                        params.put("duration", value);
                        openTime = -1;
                        params.put("exit_status", "0");
                        params.put("exit_method", method);
                        break;
                    default:
                        break;
                }
                String empty = "";
                // A null item, or an item without an id, author or video, logs "" for group_id and
                // author_id and "0" for item_duration.
                if (aweme == null || (value = aweme.aid) == null) {
                    value = empty;
                }
                params.put("group_id", value);
                if (aweme != null) {
                    value = aweme.getAuthorUid();
                } else {
                    value = null;
                }
                if (value == null) {
                    value = empty;
                }
                params.put("author_id", value);
                Video video;
                if (aweme == null || (video = aweme.video) == null) {
                    videoLength = 0;
                } else {
                    videoLength = video.videoLength;
                }
                params.put("item_duration", String.valueOf(videoLength));
                AppLogEventTracker.logMap("change_clear_mode_status", params);
            }
            // silent only suppresses the in-app event; the state change and the log event still
            // happen.
            if (!silent) {
                AppEventCenter.INSTANCE.get().dispatchEvent(new KeyValuePair("clear_mode", clearModeState));
            }
        }
    }

    /**
     * Leaves lastKey unchanged when the item is null or when no context can be found, including
     * from the current activity.
     */
    public static void updateKey(Aweme aweme, Context context) {
        if (aweme == null) {
            return;
        }
        if (context == null && (context = ActivityTracker.instance.getCurrentActivity()) == null) {
            return;
        }
        lastKey = buildKey(aweme, context);
    }

    /**
     * Concatenates the context's hash code with the item id; for example, hash 12345 and id "678"
     * give "12345678".
     */
    public static String buildKey(Aweme aweme, Context context) {
        return String.valueOf(context.hashCode()) + aweme.aid;
    }
}
