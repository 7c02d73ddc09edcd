package app.feed;

import android.content.Context;

/**
 * Base for sections that can fill the sheet's content slot (builder.contentSection).
 */
public abstract class BaseSheetSection extends SheetSection {
    public BaseSheetSection(Context context) {
        super(context);
    }
}
