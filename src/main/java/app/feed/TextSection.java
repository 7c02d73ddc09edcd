/*
 * Abstract sheet section that takes a title and a message. BottomSheetBuilder creates a
 * SheetTextSection and sends both texts into it.
 */
package app.feed;

import android.content.Context;

public abstract class TextSection extends SheetSection {
    public abstract void setTitle(CharSequence text);

    public abstract void setMessage(CharSequence text);

    public TextSection(Context context) {
        super(context);
    }
}
