/*
 * Wraps a PublishContext and a draft-mode flag, with value equality, hashing, a text form and
 * parcel writing. getPublishId reads the creation id out of the wrapped context.
 */
package com.ss.android.ugc.aweme.creativetool.integration.config;

import app.feed.FormatUtils;
import app.feed.PublishServiceConfigCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import java.util.Objects;

public final class PublishServiceConfig implements Parcelable {
    public static final Creator<PublishServiceConfig> CREATOR = new PublishServiceConfigCreator();
    public final PublishContext context;
    public final boolean isDraftMode;

    private Object[] hashFields() {
        return new Object[]{this.context, Boolean.valueOf(this.isDraftMode)};
    }

    public final String getPublishId() {
        // context and its creativeInfo must be non-null, or this throws NullPointerException.
        return this.context.creativeInfo.creationId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishServiceConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishServiceConfig) o).hashFields(), hashFields());
    }

    public int hashCode() {
        return Objects.hash(hashFields());
    }

    public String toString() {
        return FormatUtils.format2("PublishServiceConfig:%s,%s", hashFields());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The context is written inline with flags 0 and no class name, then the draft flag
        // follows as 1 or 0.
        this.context.writeToParcel(parcel, 0);
        parcel.writeInt(this.isDraftMode ? 1 : 0);
    }

    public PublishServiceConfig(PublishContext publishContext) {
        // Without an explicit flag the config is not in draft mode.
        this(publishContext, false);
    }

    public PublishServiceConfig(PublishContext publishContext, boolean isDraftMode) {
        this.context = publishContext;
        this.isDraftMode = isDraftMode;
    }
}
