package app.feed;

import android.content.Context;

/**
 * The clear button at the end of an input field (HiddenInputItem): an image button that the item
 * keeps hidden while the field is empty.
 */
public class HiddenFieldView extends ImageButtonView {
    public HiddenFieldView(Context context, byte unused) {
        super(context);
    }
}
