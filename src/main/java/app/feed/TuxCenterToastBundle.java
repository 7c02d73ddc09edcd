/*
 * Value holder wrapping one ToastBaseBundle, created empty, that serves as the base bundle through
 * BundleProvider, whose baseBundle reads through the overridden getBaseBundle. equals, hashCode
 * and toString all work over the one-element array from fieldValues, so two instances are equal
 * exactly when their base bundles are.
 */
package app.feed;

import java.util.Objects;

public final class TuxCenterToastBundle implements BundleProvider {
    public ToastBaseBundle toastBundle;

    public TuxCenterToastBundle() {
        this.toastBundle = new ToastBaseBundle((byte) 0);
    }

    private Object[] fieldValues() {
        return new Object[]{this.toastBundle};
    }

    @Override
    public final ToastBaseBundle getBaseBundle() {
        return this.toastBundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TuxCenterToastBundle)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TuxCenterToastBundle) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TuxCenterToastBundle:%s", fieldValues());
    }
}
