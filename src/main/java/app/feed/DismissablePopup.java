package app.feed;

import android.content.Context;
import android.widget.PopupWindow;

public abstract class DismissablePopup extends PopupWindow {
    public Runnable dismissAction;

    public DismissablePopup(Context context) {
        super(context);
    }
}
