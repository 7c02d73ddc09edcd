/*
 * Implements a navigation bar item drawn as an icon button. NavigationBar.createButtonItem builds
 * a button only when at least one icon source is set (iconRes, tuxIcon or binder). bindButtonItem
 * applies those sources in that order of precedence.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonItem extends NavItem {

    /**
     * -1 means that no drawable resource is set.
     */
    public int iconRes = -1;
    public TuxIconBuilder tuxIcon;
    public CharSequence contentDescription;
    public boolean clickable = true;
    public Function1<? super ActionButton, Unit> binder;
    public boolean visible = true;

    /**
     * Resets all three icon sources. Until one of them is set again, NavigationBar creates no view
     * for this item.
     */
    public final void clear() {
        this.iconRes = -1;
        this.tuxIcon = null;
        this.binder = null;
    }

    /** Same as clear, under the name the sheet code uses before setting its icon. */
    public final void initDefaults() {
        clear();
    }

    /**
     * Wraps a Kotlin lambda as the item's Action and returns this, so calls can be chained while
     * the item is built.
     */
    public final ButtonItem withAction(Function0<Unit> function0) {
        this.action = new FunctionAction(function0);
        return this;
    }
}
