/*
 * Gson-mapped socket timeout bounds. Open and read-write timeouts each default to 2 through 7, and
 * the sample interval defaults to 20.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public final class SocketTimeoutConfig {
    @SerializedName("min_open_timeout")
    public int minOpenTimeout = 2;

    @SerializedName("max_open_timeout")
    public int maxOpenTimeout = 7;

    @SerializedName("min_rw_timeout")
    public int minRwTimeout = 2;

    @SerializedName("max_rw_timeout")
    public int maxRwTimeout = 7;

    /**
     * Mapped from the JSON key sample_internal, so a key spelled sample_interval is not read into
     * this field.
     */
    @SerializedName("sample_internal")
    public int sampleInterval = 20;
}
