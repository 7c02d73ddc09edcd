/*
 * Parcelable set of analytics values for a publish: entry source, click method, position, duration
 * and mode. The six-argument constructor fills defaults from a bit mask. equals, hashCode,
 * toString and the parcel all use the same five values and leave publishType out.
 */
package com.ss.android.ugc.aweme.creativetool.publish;

import app.feed.FormatUtils;
import app.feed.PublishMobParamsCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PublishMobParams implements Parcelable {
    public static final Parcelable.Creator<PublishMobParams> CREATOR = new PublishMobParamsCreator();
    public final String enterFrom;
    public final String clickMethod;
    /**
     * position, durationMs and mode can change after construction and are part of equals and
     * hashCode.
     */
    public int position;
    public long durationMs;
    public int mode;
    /** The publish type (PublishServiceParams.type) of the last dispatch; set by PublishControllerPresenter. Not parcelled. */
    public int publishType;

    /**
     * Mask 31 sets all five bits, giving "video_post_page", "click_next", position 0, durationMs
     * -1 and mode 0.
     */
    public PublishMobParams() {
        this(null, null, 0, 0, 0, 31);
    }

    public PublishMobParams(String enterFrom2, String clickMethod2, int position2, long durationMs2, int mode2) {
        this.enterFrom = enterFrom2;
        this.clickMethod = clickMethod2;
        this.position = position2;
        this.durationMs = durationMs2;
        this.mode = mode2;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public PublishMobParams(String enterFrom2, String clickMethod2, int position2, long durationMs2, int mode2, int i) {
        // Bits are 1 enterFrom, 2 clickMethod, 4 position, 8 durationMs and 16 mode. Mask 10 (2 +
        // 8), for example, keeps the given enterFrom, position and mode but uses "click_next" and
        // -1.
        this((i & 1) != 0 ? "video_post_page" : enterFrom2, (i & 2) != 0 ? "click_next" : clickMethod2, (i & 4) != 0 ? 0 : position2, (i & 8) != 0 ? -1 : durationMs2, (i & 16) != 0 ? 0 : mode2);
    }

    private Object[] getValues() {
        return new Object[]{this.enterFrom, this.clickMethod, Integer.valueOf(this.position), Long.valueOf(this.durationMs), Integer.valueOf(this.mode)};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishMobParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishMobParams) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PublishMobParams:%s,%s,%s,%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.enterFrom);
        dest.writeString(this.clickMethod);
        dest.writeInt(this.position);
        dest.writeLong(this.durationMs);
        dest.writeInt(this.mode);
    }
}
