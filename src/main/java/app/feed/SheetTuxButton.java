package app.feed;

import android.content.Context;

/**
 * A text-style sheet button (no background). stretch asks the row it sits in to widen it to an
 * equal share of the row instead of its text width.
 */
public class SheetTuxButton extends ActionButton {
    public boolean stretch;

    public SheetTuxButton(Context context) {
        super(context);
        setButtonVariant(2);
    }
}
