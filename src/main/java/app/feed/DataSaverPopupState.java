/*
 * Holds the views of one data-saver sheet and whether closing it still counts as an 'other' click;
 * isShowing is static and shared by every sheet.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataSaverPopupState {
    public static boolean isShowing;
    public ActionButton cancelButton;
    public boolean clickable = true;
    public ActionButton confirmButton;
    public TuxTextView bannerLabel;
    public TuxTextView bannerDetail;

    public static final void trackClick(String str) {
        // From the second sheet shown to this user key on, every click except "turn_on" raises the
        // two-banner counter in DataSaverStore.
        if (DataSaverStore.repo.getInt(UserKeyProvider.getUserKey(), 0) >= 2 && !str.equals("turn_on")) {
            new DataSaverStore();
            DataSaverStore.setTwoBannerOneDay(DataSaverStore.getTwoBannerOneDay() + 1);
        }
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("reason", DataSaverStore.reason);
        linkedHashMap.put("click_type", str);
        AppLogEventTracker.logMap("data_save_pop_click", linkedHashMap);
    }
}
