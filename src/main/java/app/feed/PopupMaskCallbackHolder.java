package app.feed;

import android.content.Context;
import android.widget.FrameLayout;

/** The mask behind a popup; it follows the sheet through the callback it holds. */
public class PopupMaskCallbackHolder extends FrameLayout {
    public ViewPositionCallback sheetCallback;

    public PopupMaskCallbackHolder(Context context) {
        super(context);
    }
}
