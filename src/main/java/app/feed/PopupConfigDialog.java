package app.feed;

import android.app.Activity;
import android.app.Dialog;

/** Dialog that carries the popup settings (name, type, priority) its subclass fills in. */
public class PopupConfigDialog extends Dialog {
    private final PopupScheduleConfig popupConfig = new PopupScheduleConfig();

    public PopupConfigDialog(Activity activity) {
        super(activity);
    }

    public final PopupScheduleConfig getPopupConfig() {
        return popupConfig;
    }
}
