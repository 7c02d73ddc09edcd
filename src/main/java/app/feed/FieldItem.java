package app.feed;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

/**
 * A small view at the end of an input field (a clear or show-password button) whose visibility
 * follows the field's text.
 */
public abstract class FieldItem {
    /** The item's kind, as the field that holds it numbers them. */
    public final int type;

    public FieldItem(int type, byte unused) {
        this.type = type;
    }

    /** Runs the item's action (the tap) and returns the visibility it leaves the view in. */
    public abstract int onAction();

    /** Shows or hides the view for the field's current text and returns that visibility. */
    public abstract int updateVisibility(Editable editable);

    public abstract View getView();

    public ViewGroup.LayoutParams createLayoutParams(Context context) {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
