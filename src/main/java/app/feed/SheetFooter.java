package app.feed;

import android.content.Context;

/** The footer section of a BottomSheet. */
public abstract class SheetFooter extends SheetSection {
    public SheetFooter(Context context) {
        super(context);
    }
}
