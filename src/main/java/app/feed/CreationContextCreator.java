package app.feed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.CreationContext;

/**
 * Reads a CreationContext in write order: page type name, extras, an optional launch mode name,
 * tag, an optional count, timestamp, an optional enabled flag (each optional value behind a 1/0
 * marker).
 */
public final class CreationContextCreator implements Parcelable.Creator<CreationContext> {
    @Override
    public CreationContext createFromParcel(Parcel in) {
        CreationPageType mode = CreationPageType.valueOf(in.readString());
        Bundle extras = in.readBundle(CreationContext.class.getClassLoader());
        LaunchMode position = in.readInt() != 0 ? LaunchMode.valueOf(in.readString()) : null;
        String tag = in.readString();
        Integer count = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
        long timestamp = in.readLong();
        Boolean enabled = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
        return new CreationContext(mode, extras, position, tag, count, timestamp, enabled);
    }

    @Override
    public CreationContext[] newArray(int size) {
        return new CreationContext[size];
    }
}
