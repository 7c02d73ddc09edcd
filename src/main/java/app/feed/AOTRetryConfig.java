/*
 * Holds Gson-mapped retry settings: four command strings and a bit-mask option. Equality, hashing
 * and printing all work from one array of field values.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AOTRetryConfig {
    @SerializedName("command_1")
    public String command1 = "";
    @SerializedName("command_2")
    public String command2 = "";
    @SerializedName("sync_command_1")
    public String syncCommand1 = "";
    @SerializedName("sync_command_2")
    public String syncCommand2 = "";
    @SerializedName("sync_retry_option")
    public int syncRetryOption = 0;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AOTRetryConfig)) {
            return false;
        }
        // Both sides go through values(), so equals, hashCode and toString stay consistent
        // whenever a field is added to that array.
        return FormatUtils.arrayEquals(((AOTRetryConfig) obj).values(), values());
    }

    public final int hashCode() {
        // Objects.hash takes varargs, so the Object[] is spread and the five field values are
        // hashed rather than the array's identity.
        return Objects.hash(values());
    }

    public final String toString() {
        return FormatUtils.format2("AOTRetryExperiment$AOTRetryConfig:%s,%s,%s,%s,%s", values());
    }

    private Object[] values() {
        return new Object[]{this.command1, this.command2, this.syncCommand1, this.syncCommand2, Integer.valueOf(this.syncRetryOption)};
    }
}
