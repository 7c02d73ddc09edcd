package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One row of an action sheet: its text, icon resource, an optional view shown beside the icon
 * (such as a badge) and the action a tap runs.
 */
public final class ActionItem {
    public String text;
    public int icon;
    public View iconView;
    public Function0<Unit> action;

    public void setAction(Function0<Unit> action) {
        this.action = action;
    }
}
