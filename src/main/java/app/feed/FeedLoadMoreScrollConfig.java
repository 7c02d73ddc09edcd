/*
 * Gson model that maps the JSON keys enable and delay to the fields enabled and delay.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public class FeedLoadMoreScrollConfig {

    @SerializedName("enable")
    public boolean enabled;

    @SerializedName("delay")
    public int delay;
}
