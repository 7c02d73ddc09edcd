package app.feed;

import android.content.Context;

/** The header section of a BottomSheet. */
public abstract class SheetHeader extends SheetSection {
    public SheetHeader(Context context) {
        super(context);
    }
}
