package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A full dialog shown through the popup manager: its config orders it among other popups, and
 * its events go to the subscribed listener.
 */
public class PromotionDialog extends Dialog implements FunctionEventSource {
    public final PopupScheduleConfig config = new PopupScheduleConfig();

    public PromotionDialog(Context context) {
        super(context);
    }

    @Override
    public PopupScheduleConfig getConfig() {
        return config;
    }

    @Override
    public DialogInterface getDialog() {
        return this;
    }

    @Override
    public void show() {
        super.show();
        onEvent(PopupEvent.ON_POPUP_SHOW);
    }
}
