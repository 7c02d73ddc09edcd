/*
 * Returns the value held by UniversalPopupManager.popupQueue, typed as the event logger.
 */
package app.feed;

import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager;

public final class PopupManagerAccessor {
    public static PnsPopupEventLogger getManager() {
        return UniversalPopupManager.popupQueue.getValue();
    }
}
