/*
 * Serializable record for one strategy entry. The SerializedName annotations map each field to its
 * snake_case JSON key for Gson.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StrategyItem implements Serializable {
    @SerializedName("expired_time")
    public long expiredTime = 0;
    @SerializedName("strategy_name")
    public String strategyName = null;
    @SerializedName("strategy_type")
    public int strategyType = 0;
    @SerializedName("strategy_value")
    public String strategyValue = null;
}
