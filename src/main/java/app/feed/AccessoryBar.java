package app.feed;

import android.content.Context;
import android.util.AttributeSet;

/** A settings row of the publish page; setCellEnabled turns the whole row on or off. */
public class AccessoryBar extends ButtonModel {
    public AccessoryBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCellEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
