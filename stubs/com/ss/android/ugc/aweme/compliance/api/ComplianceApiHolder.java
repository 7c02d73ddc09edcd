package com.ss.android.ugc.aweme.compliance.api;

import android.app.Activity;

/**
 * Plain stand-in for the compliance service's popup part (policy popups the compliance server
 * queues for the user): no such server reaches this project, so the popup config holds no popup
 * (count 0) and the popup manager has nothing to show.
 */
public final class ComplianceApiHolder {
    private static final PopupConfig POPUP_CONFIG = new PopupConfig();
    private static final PopupManager POPUP_MANAGER = new PopupManager();

    private ComplianceApiHolder() {
    }

    public static PopupConfig getPopupConfig() {
        return POPUP_CONFIG;
    }

    public static PopupManager getPopupManager() {
        return POPUP_MANAGER;
    }

    /** How many policy popups are queued and of which type (3 is shown elsewhere). */
    public static final class PopupConfig {
        public int popupCount;
        public int popupType;

        public int getPopupCount() {
            return popupCount;
        }

        public int getPopupType() {
            return popupType;
        }
    }

    /** Shows the queued policy popups over the given activity; none is queued here. */
    public static final class PopupManager {
        public void showPopups(Activity activity) {
        }
    }
}
