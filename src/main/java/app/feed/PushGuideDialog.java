package app.feed;

import android.content.DialogInterface;

/**
 * The popup that asks the user to turn notifications back on: a bottom sheet made from the
 * environment's builder when the popup manager shows it. Its events go to the config's listener.
 */
public final class PushGuideDialog implements FunctionEventSource {
    public final PopupEnvironment environment;
    private BottomSheet sheet;

    public PushGuideDialog(PopupEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public PopupScheduleConfig getConfig() {
        return environment.config;
    }

    /** Null until the popup is first shown. */
    @Override
    public DialogInterface getDialog() {
        return sheet;
    }

    @Override
    public void show() {
        if (sheet == null) {
            sheet = new BottomSheetCreator(environment.manager).create();
        }
        sheet.show();
        onEvent(PopupEvent.ON_POPUP_SHOW);
    }

    public void dismiss() {
        if (sheet != null) {
            sheet.dismiss();
        }
    }
}
