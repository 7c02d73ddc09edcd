/*
 * Gson-mapped value with two lists of pass records, read from the "popup" and "ban" JSON keys.
 * equals, hashCode and toString are all built from values(), which packs both lists into one array
 * in a fixed order, so the three methods agree on which fields matter.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class FrequencyStrategiesInfo {

    @SerializedName("popup")
    public final List<FrequencyStrategyPassInfo> popupStrategies;

    @SerializedName("ban")
    public final List<FrequencyStrategyPassInfo> banStrategies;

    public FrequencyStrategiesInfo(List<FrequencyStrategyPassInfo> popupStrategies,
            List<FrequencyStrategyPassInfo> banStrategies) {
        this.popupStrategies = popupStrategies;
        this.banStrategies = banStrategies;
    }

    /**
     * The order here matches the two %s slots in toString and is the order passed to
     * FormatUtils.arrayEquals in equals.
     */
    private Object[] values() {
        return new Object[] { popupStrategies, banStrategies };
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance short-circuits to true; any object of another type, including null,
        // gives false.
        if (this != o) {
            if (!(o instanceof FrequencyStrategiesInfo)) return false;
            return FormatUtils.arrayEquals(((FrequencyStrategiesInfo) o).values(), values());
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash over the two lists, so equal lists give equal hashes, and a null list
        // counts as 0.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("FrequencyStrategiesInfo:%s,%s", values());
    }
}
