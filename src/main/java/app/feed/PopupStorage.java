/*
 * Persists the last popup's name and one timestamp in a single Keva repo, and posts show, wait and
 * dismiss records to AppLogEventTracker's executor.
 */
package app.feed;

import Y.ACallableS4S0100000_1;


import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class PopupStorage
{
    public static final Keva repo;
    
    static {
        repo = KevaImpl.getRepo("popup_manager_repo", 0);
    }
    
    public static String getPopupKey() {
        // Returns an empty string when no key has been stored yet.
        return PopupStorage.repo.getString("popup_key", "");
    }
    
    public static void setPopupKey(final String s) {
        PopupStorage.repo.storeString("popup_key", s);
    }
    
    public static void setDismissTime(final long n) {
        // Each call overwrites the one slot, so only the latest popup's time survives.
        PopupStorage.repo.storeLong("dismiss_time", n);
    }
    
    public static void recordShow(final PopupItem popupItem) {
        setPopupKey(popupItem.config.name);
        // The show time goes into the dismiss_time key as well.
        setDismissTime(popupItem.shownTime);
        TaskExecutor.call(new ACallableS4S0100000_1(popupItem, 147), AppLogEventTracker.getExecutor(), null);
    }
    
    public static void recordDismiss(final PopupItem popupItem) {
        setPopupKey(popupItem.config.name);
        setDismissTime(popupItem.dismissTime);
        TaskExecutor.call(new ACallableS4S0100000_1(popupItem, 146), AppLogEventTracker.getExecutor(), null);
    }
    
    public static void recordWait(final PopupItem popupItem) {
        TaskExecutor.call(new ACallableS4S0100000_1(popupItem, 145), AppLogEventTracker.getExecutor(), null);
    }
}
