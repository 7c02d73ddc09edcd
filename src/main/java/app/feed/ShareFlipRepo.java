/*
 * Per-scene persistent store for share flip: one key-value repo holds a JSON channel read back as
 * a DirectSharePlatform, the other holds a usage counter keyed by day.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ShareFlipRepo {

    public String scene;

    public final String prefix;

    public final Keva frequencyStore;

    public final Keva channelStore;

    public ShareFlipRepo(String scene) {
        this.scene = scene;
        this.prefix = "dm_share_flip_";
        // The scene is part of both repo names, so each scene keeps its own counts and channel.
        this.frequencyStore = KevaImpl.getRepo("dm_share_flip__freq_" + this.scene, 0);
        this.channelStore = KevaImpl.getRepo("dm_share_flip__channel_" + this.scene, 0);
    }

    public final DirectSharePlatform getChannel() {
        String json = this.channelStore.getString("channel", "");
        Object result;
        try {
            result = (DirectSharePlatform) AppGsonConverter.fromJson(json, DirectSharePlatform.class);
        } catch (Throwable e) {
            result = new ErrorWrapper(e);
        }

        // A parse failure yields null
        Object channel = result instanceof ErrorWrapper ? null : result;
        return (DirectSharePlatform) channel;
    }

    // Counts uses per day and allows at most limit of them
    public final boolean checkDailyLimit(int limit) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The day key is the current time shifted by StartTime.timestamp and formatted as
        // yyyy-MM-dd in the default time zone.
        String day = format.format(new Date(System.currentTimeMillis() + StartTime.timestamp));

        int frequency = this.frequencyStore.getInt(day, -1);
        // With limit 3, the calls of one day return true, true, true, then false, as the stored
        // count goes 1, 2, 3.
        if (frequency < limit) {
            if (frequency == -1) {
                // With no entry for today, all older day entries are cleared and today starts at
                // 1, so at most one day is stored.
                this.frequencyStore.clear();
                this.frequencyStore.storeInt(day, 1);
            } else {
                this.frequencyStore.storeInt(day, frequency + 1);
            }
            return true;
        } else {
            return false;
        }
    }
}
