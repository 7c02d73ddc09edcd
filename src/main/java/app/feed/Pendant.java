/*
 * Wraps a NormalPendant as a PendantItemData, with equality, hashing and text drawn from its
 * fieldValues array.
 */
package app.feed;

import java.util.Objects;

public final class Pendant extends PendantItemData {
    public NormalPendant normalPendant;

    public Pendant(NormalPendant normalPendant2) {
        this.normalPendant = normalPendant2;
    }

    /**
     * The wrapper's hash follows normalPendant's hash, so changing the public normalPendant field
     * after using this as a map key changes its hash.
     */
    private Object[] fieldValues() {
        Object[] objArr = new Object[2];
        objArr[0] = this.normalPendant;
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pendant)) {
            return false;
        }
        return FormatUtils.arrayEquals(((Pendant) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("Pendant:%s,%s", fieldValues());
    }
}
