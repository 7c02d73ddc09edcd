package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * What a SheetFragment shows: the header type (0 to 3 size its icon), an optional subtitle, the
 * rows, the foot button with its text and tap action, whether it is immersive and whether it has
 * a navigation bar.
 */
public final class SheetConfig {
    public int type;
    public CharSequence subtitle;
    public List<Object> items = new ArrayList<>();
    public boolean immersive;
    public boolean hasNavigation;
    public SheetButton button;
    public CharSequence buttonText;
    public Function1 onButtonClick;
}
