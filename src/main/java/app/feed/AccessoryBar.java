package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** A settings row of the publish page; setCellEnabled turns the whole row on or off. */
public class AccessoryBar extends ButtonModel {
    public AccessoryBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCellEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /** A click runs listener with the row (PermissionSelectorView's rows, ActionBindingHandler 239-241). */
    public void setOnClickListener(Function1<? super View, ?> listener) {
        setOnClickListener((OnClickListener) v -> listener.invoke(v));
    }
}
