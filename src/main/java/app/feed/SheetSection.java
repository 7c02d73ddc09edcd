package app.feed;

import android.content.Context;
import android.view.View;

/** One part of a BottomSheet: attached to its sheet, then asked for its view. */
public abstract class SheetSection {
    public final Context context;
    public BottomSheet sheet;

    public SheetSection(Context context) {
        this.context = context;
    }

    public void attach(BottomSheet sheet) {
        this.sheet = sheet;
    }

    public abstract View createView();
}
