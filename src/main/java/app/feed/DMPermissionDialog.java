package app.feed;

import android.app.Dialog;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * The popup asking the user to set who may send them direct messages (see DMPermissionState):
 * queued with the popup manager by IMServiceImpl.openConversation. When shown, handler builds the
 * dialog; closing that dialog (DMPermissionDismissListener) dismisses this popup.
 */
public final class DMPermissionDialog implements FunctionEventSource {
    public final PopupScheduleConfig base = new PopupScheduleConfig();
    public Function0<?> handler;
    private Dialog dialog;

    @Override
    public PopupScheduleConfig getConfig() {
        return base;
    }

    /** Null until the popup is shown. */
    @Override
    public DialogInterface getDialog() {
        return dialog;
    }

    /** A handler that builds no dialog cancels the popup. */
    @Override
    public void show() {
        Object built = handler != null ? handler.invoke() : null;
        if (!(built instanceof Dialog)) {
            onEvent(PopupEvent.ON_POPUP_CANCEL);
            return;
        }
        dialog = (Dialog) built;
        dialog.setOnDismissListener(DMPermissionDismissListener.instance);
        dialog.show();
        onEvent(PopupEvent.ON_POPUP_SHOW);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        onEvent(PopupEvent.ON_POPUP_DISMISS);
    }
}
