/*
 * Holds one option's variant, label, select callback and enabled flag, and collects every button
 * created for it. The wildcard-typed callback is stored as Function1<SheetOption, Unit> and is
 * only invoked with a SheetOption.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionItem {
    public final int variant;
    public final Function1<SheetOption, Unit> onSelect;
    public final List<ActionButton> buttons;
    /**
     * Starts true. It is copied to a button only when a section builds that button.
     */
    public boolean enabled;
    public CharSequence text;

    public OptionItem(int variant, CharSequence text, Function1<? super SheetOption, Unit> onSelect) {
        this.variant = variant;
        this.onSelect = (Function1<SheetOption, Unit>) onSelect;
        this.buttons = new ArrayList<>();
        this.enabled = true;
        this.text = text;
    }
}
