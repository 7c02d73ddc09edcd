/*
 * Gson-mapped record of one operation: operator, target and the list of key pairs it changed;
 * equality and hashing use all three.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class OperateHistory {

    @SerializedName("operator")
    public String operator;

    @SerializedName("target")
    public String target;

    /**
     * If null or empty, the entry is left out of a report's operate_history.
     */
    @SerializedName("pairs")
    public List<OperatePairs> pairs;

    public OperateHistory(String operator, String target, List<OperatePairs> pairs) {
        this.operator = operator;
        this.target = target;
        this.pairs = pairs;
    }

    public OperateHistory() {
        // Defaults to empty strings and a null pairs list, so a default entry is never reported.
        this("", "", null);
    }

    private final Object[] fieldValues() {
        return new Object[] { operator, target, pairs };
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof OperateHistory) && FormatUtils.arrayEquals(((OperateHistory) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("OperateHistory:%s,%s,%s", fieldValues());
    }

}
