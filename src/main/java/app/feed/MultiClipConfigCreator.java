package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.clips.config.MultiClipConfig;

/**
 * Reads a MultiClipConfig back in the order writeToParcel wrote it (flags as 1/0, the optional
 * maximum duration behind its presence flag).
 */
public final class MultiClipConfigCreator implements Parcelable.Creator<MultiClipConfig> {
    @Override
    public MultiClipConfig createFromParcel(Parcel in) {
        boolean enableFilter = in.readInt() != 0;
        boolean enableBeauty = in.readInt() != 0;
        boolean enableSticker = in.readInt() != 0;
        boolean enableMusic = in.readInt() != 0;
        boolean enableSpeed = in.readInt() != 0;
        boolean enableTimer = in.readInt() != 0;
        boolean enableReverse = in.readInt() != 0;
        Long maxDurationMs = in.readInt() != 0 ? Long.valueOf(in.readLong()) : null;
        boolean mute = in.readInt() != 0;
        boolean mirror = in.readInt() != 0;
        int recordMode = in.readInt();
        boolean useOriginalEffect = in.readInt() != 0;
        boolean autoSave = in.readInt() != 0;
        return new MultiClipConfig(enableFilter, enableBeauty, enableSticker, enableMusic, enableSpeed, enableTimer,
                enableReverse, maxDurationMs, mute, mirror, recordMode, useOriginalEffect, autoSave);
    }

    @Override
    public MultiClipConfig[] newArray(int size) {
        return new MultiClipConfig[size];
    }
}
