/*
 * Keeps the caption field in step with the publish context: after each change it removes a line
 * break at the end, shows how many of 90 characters remain, and stores the text as the title.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CaptionTextWatcher implements TextWatcher {
    public PhotoDescContainer owner;

    @Override
    public final void afterTextChanged(Editable editable) {
        int i;
        boolean z = true;
        if (editable != null) {
            // This is the index of the last character; empty text gives -1, so no character is
            // checked.
            int length = editable.length() - 1;
            if (length < 0) {
                z = false;
            }
            if (z) {
                i = editable.charAt(length) == '\n' ? 1 : 0;
            } else {
                i = 0;
            }
            // Drop a trailing line break
            if (i != 0 && editable != null) {
                // Deleting here changes the text and fires afterTextChanged again, which then
                // finds no break at the end.
                editable.delete(length, editable.length());
            }
        }
        // Example: 85 characters leave 5; text longer than 90 gives a negative count, which is
        // shown as is.
        int length2 = 90 - (editable != null ? editable.length() : 0);
        TextView titleHint = this.owner.titleHint;
        if (titleHint != null) {
            titleHint.setText(String.valueOf(length2));
        }
        // String.valueOf stores a null editable as the text "null".
        this.owner.publishContext().titleInfo.title = String.valueOf(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public CaptionTextWatcher(PhotoDescContainer container) {
        this.owner = container;
    }
}
