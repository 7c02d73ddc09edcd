/*
 * Holds one toast's settings (text, icon and color resources, display time, flags and id) and
 * compares, hashes and prints them through one ordered array of fields.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastBaseBundle {
    public CharSequence text = null;
    public Integer iconRes = null;
    public Integer colorRes = null;
    public long duration = 3000;
    public boolean countingDown = true;
    /**
     * ToastManager.dismissAll sets this to false.
     */
    public boolean restorable = true;
    public boolean lifecycleBound = false;
    public int toastId = 0;
    /**
     * Held weakly, so the bundle does not keep the callback alive.
     */
    public WeakReference<Function0<Unit>> onShown = null;
    public Long expiresAt = null;

    public ToastBaseBundle(byte b) {
    }

    private Object[] fields() {
        // Objects.hash spreads this array as its varargs, so the hash covers each field in this
        // order; toString fills its ten %s slots in the same order.
        return new Object[]{this.expiresAt, this.text, this.iconRes, this.colorRes, Long.valueOf(this.duration), Boolean.valueOf(this.countingDown), Boolean.valueOf(this.restorable), Boolean.valueOf(this.lifecycleBound), Integer.valueOf(this.toastId), this.onShown};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToastBaseBundle)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ToastBaseBundle) obj).fields(), fields());
    }

    public final int hashCode() {
        return Objects.hash(fields());
    }

    public final String toString() {
        return FormatUtils.format("TuxToastBaseBundle:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fields());
    }
}
