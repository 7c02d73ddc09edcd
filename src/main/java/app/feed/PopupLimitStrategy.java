/*
 * Gson-mapped popup limit: a maximum count, a period in seconds, an id and a list of Long records.
 * The constructor zeroes them, and Gson fills the final fields reflectively.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PopupLimitStrategy implements Serializable {

    @SerializedName("max_popup_times")
    public final int maxPopupTimes;

    @SerializedName("period_in_seconds")
    public final long periodInSeconds;

    @SerializedName("id")
    public final long id;

    @SerializedName("records")
    public List<Long> records;

    public PopupLimitStrategy() {
        this.id = 0L;
        this.maxPopupTimes = 0;
        this.periodInSeconds = 0L;
        this.records = null;
    }
}
