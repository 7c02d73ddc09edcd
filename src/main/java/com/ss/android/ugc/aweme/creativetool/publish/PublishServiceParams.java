package com.ss.android.ugc.aweme.creativetool.publish;

import app.feed.FormatUtils;
import app.feed.PublishServiceParamsCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * timestamp is part of equals and hashCode, so two instances made with default timestamps at
 * different milliseconds are not equal.
 */
public final class PublishServiceParams implements Parcelable {
    public static final Parcelable.Creator<PublishServiceParams> CREATOR = new PublishServiceParamsCreator();
    public final int type;
    public final long timestamp;
    public int retryCount;
    public boolean isBackground;
    /** 1 when the video is uploaded while it is still being compiled, else 0; set as the publish page opens. */
    public int uploadMode;
    /**
     * Set when the publish failed, before the config is put into the retry notification's intent
     * (PublishNotifyService.logError). Like uploadMode it is not parcelled and takes no part in
     * equals.
     */
    public boolean isFailed;

    public PublishServiceParams() {
        // Mask 15 gives every default: type 0, the current time, retryCount 0 and not background.
        this(0, 0, 0, false, 15);
    }

    public PublishServiceParams(int type2, long timestamp2, int retryCount2, boolean isBackground2) {
        this.type = type2;
        this.timestamp = timestamp2;
        this.retryCount = retryCount2;
        this.isBackground = isBackground2;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public PublishServiceParams(int type2, long timestamp2, int retryCount2, boolean isBackground2, int i) {
        this((i & 1) != 0 ? 0 : type2, (i & 2) != 0 ? System.currentTimeMillis() : timestamp2, (i & 4) != 0 ? 0 : retryCount2, (i & 8) != 0 ? false : isBackground2);
    }

    /** The publish type: type. */
    public final int getPublishType() {
        return this.type;
    }

    /** Whether this publish is a retry: it has been retried at least once. */
    public final boolean isRetryPublish() {
        return this.retryCount > 0;
    }

    private Object[] getValues() {
        return new Object[]{Integer.valueOf(this.type), Long.valueOf(this.timestamp), Integer.valueOf(this.retryCount), Boolean.valueOf(this.isBackground)};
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
        if (!(obj instanceof PublishServiceParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishServiceParams) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PublishServiceParams:%s,%s,%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The boolean is written last as 1/0. The creator must read type, timestamp, retryCount
        // and the flag in this order.
        dest.writeInt(this.type);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.retryCount);
        dest.writeInt(this.isBackground ? 1 : 0);
    }
}
