/*
 * Describes a local experiment by a name, a list of integer ids and a list of string tags.
 * Equality and hashing compare all three fields together. The fields are mutable, so changing one
 * after the object is placed in a hash-based collection changes its hash.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class LocalExperiment {
    public String name;
    public List<Integer> ids;
    public List<String> tags;

    public LocalExperiment(String str, List<Integer> list, List<String> list2) {

        this.name = str;
        this.ids = list;
        this.tags = list2;
    }

    private Object[] values() {
        return new Object[]{this.name, this.ids, this.tags};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalExperiment)) {
            return false;
        }
        return FormatUtils.arrayEquals(((LocalExperiment) obj).values(), values());
    }

    public final int hashCode() {
        return Objects.hash(values());
    }

    public final String toString() {
        return FormatUtils.format2("GroupShunter$LocalExperiment:%s,%s,%s", values());
    }
}
