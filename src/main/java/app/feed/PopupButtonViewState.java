/*
 * Mutable view state for a popup button: text, highlight flag, action and params, with value
 * equality over all four.
 */
package app.feed;

import java.util.Map;
import java.util.Objects;

public final class PopupButtonViewState {
    public final String action;
    public boolean highlighted;
    public Map<String, String> params;
    public final String text;

    public PopupButtonViewState() {
        // Mask 15 sets all four bits, giving empty text, false, an empty action and an empty map.
        this(null, false, null, null, 15);
    }

    // Bits of defaults mark the arguments that fall back to their default value
    public PopupButtonViewState(String text, boolean highlighted, String action, Map params, int defaults) {
        // Each bit is checked on its own, e.g. defaults 5 (bits 1 and 4) replace text and action
        // with empty strings but keep the passed flag and params.
        params = (defaults & 8) != 0 ? EmptyMap.INSTANCE : params;
        text = (defaults & 1) != 0 ? "" : text;
        highlighted = (defaults & 2) != 0 ? false : highlighted;
        action = (defaults & 4) != 0 ? "" : action;
        this.text = text;
        this.highlighted = highlighted;
        this.action = action;
        this.params = params;
    }

    private Object[] getValues() {
        return new Object[]{this.text, Boolean.valueOf(this.highlighted), this.action, this.params};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupButtonViewState)) {
            return false;
        }
        // The result follows the current highlighted and params values, which can change after
        // construction.
        return StringFormatter.arrayEquals(((PopupButtonViewState) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("UniversalPopupButtonViewState:%s,%s,%s,%s", getValues());
    }
}
