/*
 * Wraps a single ToastBaseBundle as a BundleProvider, the form ToastManager stores and restores.
 */
package app.feed;

import java.util.Objects;

/**
 * Toast bundle wrapping the base toast properties.
 */
public final class ToastBundle implements BundleProvider {
    public ToastBaseBundle base;

    public ToastBundle() {
        ToastBaseBundle toastBaseBundle = new ToastBaseBundle((byte) 0);
        this.base = toastBaseBundle;
    }

    @Override
    public final ToastBaseBundle baseBundle() {
        return this.base;
    }

    private Object[] fields() {
        // The constant false is the same for every bundle, so equality and hash depend only on
        // base.
        return new Object[]{this.base, false};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToastBundle)) {
            return false;
        }
        ToastBundle tuxToastBundle = (ToastBundle) obj;
        return FormatUtils.arrayEquals(tuxToastBundle.fields(), fields());
    }

    public final int hashCode() {
        return Objects.hash(fields());
    }

    public final String toString() {
        return FormatUtils.format("TuxToastBundle:%s,%s", fields());
    }
}
