/*
 * Immutable pair of a button label and an optional click listener. The no-argument constructor
 * leaves both null, and the listeners here skip a null onClick.
 */
package app.feed;

import android.content.DialogInterface;

public final class DialogButton {
    public final CharSequence text;
    public final DialogInterface.OnClickListener onClick;

    public DialogButton(CharSequence text, DialogInterface.OnClickListener onClick) {
        this.text = text;
        this.onClick = onClick;
    }

    public DialogButton() {
        this(null, null);
    }
}
