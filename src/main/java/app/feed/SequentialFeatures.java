/*
 * Gson-serialized list of consumption items under consumption_items, with equality and text based
 * on that list.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class SequentialFeatures {
    @SerializedName("consumption_items")
    public final List<SequentialFeatureItem> consumptionItems;

    public SequentialFeatures(List<SequentialFeatureItem> consumptionItems) {
        // The caller's list is stored by reference, not copied, so later changes to it show up
        // here and in the serialized output.
        this.consumptionItems = consumptionItems;
    }

    private Object[] properties() {
        return new Object[]{consumptionItems};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SequentialFeatures)) {
            return false;
        }
        return FormatUtils.contentDeepEquals(((SequentialFeatures) o).properties(), properties());
    }

    @Override
    public final int hashCode() {
        // The hash comes from the list's hashCode, which combines every item's hashCode, so adding
        // an item or editing an item changes it.
        return Objects.hash(properties());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("SequentialFeatures:%s", properties());
    }
}
