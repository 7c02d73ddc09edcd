/*
 * Mutable settings for the thumbnail panel: two flags, title and subtitle text, and optional check
 * and click callbacks. Equality, hashing and toString all work over one array of these six fields,
 * so a field left out of values() takes part in none of them.
 */
package app.feed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaThumbnailConfig {

    public boolean enabled = false;
    public boolean multiSelect = false;
    public String titleText;
    public String subtitleText;
    /**
     * CheckChangeListener calls this with the new checked state before toggling the overlay; null
     * means nothing is called.
     */
    public Function1<? super Boolean, Unit> checkedCallback;
    public Function0<Unit> clickCallback;

    /**
     * Only the two texts come from the arguments; the byte argument is not read, the flags start
     * false and the callbacks null.
     */
    public MediaThumbnailConfig(String leftSlotTitle, String subtitleText, byte b) {
        this.titleText = leftSlotTitle;
        this.subtitleText = subtitleText;
        this.checkedCallback = null;
        this.clickCallback = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MediaThumbnailConfig)) {
            return false;
        }

        return StringFormatter.arrayEquals(((MediaThumbnailConfig) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    private Object[] values() {
        return new Object[]{this.enabled, this.multiSelect, this.titleText, this.subtitleText, this.checkedCallback, this.clickCallback};
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("MediaThumnailConfig:%s,%s,%s,%s,%s,%s", this.values());
    }

}
