package app.feed;

import android.content.Context;

/**
 * Base for sections that can fill the sheet's content slot (builder.contentSection).
 */
public abstract class BaseSheetSection extends SheetSection {
    /** The sheet's button colours and fonts, read from the section's context. */
    public final SheetTheme theme = new SheetTheme(context);
    /**
     * Told the index of an option that closes the sheet when picked; records it on the sheet as
     * dismissed and closes the sheet.
     */
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback = index -> {
        if (sheet != null) {
            sheet.dismissed = index;
            sheet.getDialog().dismiss();
        }
        return kotlin.Unit.INSTANCE;
    };

    public BaseSheetSection(Context context) {
        super(context);
    }
}
