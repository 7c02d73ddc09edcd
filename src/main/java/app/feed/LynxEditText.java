package app.feed;

import android.content.Context;

/**
 * The edit text of the light inputs (x-input-ng, x-textarea-ng). Each selection change goes to its
 * selection listener, if one is set.
 */
public class LynxEditText extends BaseFontSizeView {
    public SelectionListener selectionListener;

    public LynxEditText(Context context) {
        super(context, null, android.R.attr.editTextStyle);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The TextView constructor reports a first selection before the listener can be set.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selStart, selEnd);
        }
    }
}
