/*
 * Gson-mapped record of one strategy id and whether it passed, read from "id" and "is_pass".
 * equals, hashCode and toString all work on values(), which boxes the two fields into an array in
 * that order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FrequencyStrategyPassInfo
{
    @SerializedName("id")
    public final long id;

    @SerializedName("is_pass")
    public final boolean isPass;

    public FrequencyStrategyPassInfo(long id, boolean isPass) {
        this.id = id;
        this.isPass = isPass;
    }


    private Object[] values() {
        // Boxing turns id and isPass into a Long and a Boolean, so both fields can go through the
        // Object-array helpers.
        Object[] values = new Object[] {id, isPass};
        return values;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof FrequencyStrategyPassInfo)) return false;
            return FormatUtils.arrayEquals(((FrequencyStrategyPassInfo) o).values(), this.values());
        }

        return true;

    }

    public final int hashCode() {
        return Objects.hash(this.values());
    }

    public final String toString() {
        return FormatUtils.format2("FrequencyStrategyPassInfo:%s,%s", this.values());
    }

}
