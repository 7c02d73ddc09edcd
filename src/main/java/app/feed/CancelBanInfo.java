/*
 * Gson-mapped settings for banning by cancel count: a count, a ban length in seconds, an id and a
 * list of Long records. The constructor zeroes every field, and Gson then fills the final fields
 * reflectively.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class CancelBanInfo implements Serializable {

    @SerializedName("ban_by_cancel_times")
    public final int banByCancelTimes;

    @SerializedName("ban_seconds_by_cancel")
    public final long banSecondsByCancel;

    @SerializedName("id")
    public final long id;

    @SerializedName("records")
    public List<Long> records;

    public CancelBanInfo() {
        this.id = 0L;
        this.banByCancelTimes = 0;
        this.banSecondsByCancel = 0L;
        this.records = null;
    }
}
