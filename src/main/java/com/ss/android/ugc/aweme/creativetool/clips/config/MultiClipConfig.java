package com.ss.android.ugc.aweme.creativetool.clips.config;

import app.feed.FormatUtils;
import app.feed.MultiClipConfigCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The field order in toValueArray drives equals, hashCode and toString, and writeToParcel's order
 * must match what CREATOR reads back.
 */
public final class MultiClipConfig implements Parcelable {
    public static final Parcelable.Creator<MultiClipConfig> CREATOR = new MultiClipConfigCreator();
    public final boolean autoSave;
    public final boolean enableBeauty;
    public final boolean enableFilter;
    public final boolean enableMusic;
    public final boolean enableReverse;
    public final boolean enableSpeed;
    public final boolean enableSticker;
    public final boolean enableTimer;
    public Long maxDurationMs;
    public boolean mirror;
    public boolean mute;
    public int recordMode;
    public final boolean useOriginalEffect;
    /**
     * The segment editor's bottom menu (SegmentEditorCallback) and its optional replace, rotate
     * and copy items. Off until the page that opens the clip editor sets them; they are not part of
     * the parcel, equals or hashCode.
     */
    public boolean showMenu;
    public boolean showReplace;
    public boolean showRotate;
    public boolean showCopy;

    public MultiClipConfig() {
        // 8191 is 0x1FFF, bits 0 to 12, so every argument falls back: all flags false,
        // maxDurationMs null, recordMode 0.
        this(false, false, false, false, false, false, false, false, 0, false, false, 8191);
    }

    public MultiClipConfig(boolean enableFilter2, boolean enableBeauty2, boolean enableSticker2, boolean enableMusic2, boolean enableSpeed2, boolean enableTimer2, boolean enableReverse2, Long maxDurationMs2, boolean mute2, boolean mirror2, int recordMode2, boolean useOriginalEffect2, boolean autoSave2) {
        this.enableFilter = enableFilter2;
        this.enableBeauty = enableBeauty2;
        this.enableSticker = enableSticker2;
        this.enableMusic = enableMusic2;
        this.enableSpeed = enableSpeed2;
        this.enableTimer = enableTimer2;
        this.enableReverse = enableReverse2;
        this.maxDurationMs = maxDurationMs2;
        this.mute = mute2;
        this.mirror = mirror2;
        this.recordMode = recordMode2;
        this.useOriginalEffect = useOriginalEffect2;
        this.autoSave = autoSave2;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public MultiClipConfig(boolean enableFilter2, boolean enableBeauty2, boolean enableSticker2, boolean enableMusic2, boolean enableSpeed2, boolean enableTimer2, boolean enableReverse2, boolean mute2, int recordMode2, boolean useOriginalEffect2, boolean autoSave2, int mask) {
        // Bits follow the 13-argument parameter positions. Bits 128 and 512 are never tested, so
        // this constructor always gives a null maxDurationMs and a false mirror. For example, mask
        // 1025 (1 | 1024) forces enableFilter false and recordMode 0 and keeps the rest as passed.
        this((mask & 1) != 0 ? false : enableFilter2, (mask & 2) != 0 ? false : enableBeauty2, (mask & 4) != 0 ? false : enableSticker2, (mask & 8) != 0 ? false : enableMusic2, (mask & 16) != 0 ? false : enableSpeed2, (mask & 32) != 0 ? false : enableTimer2, (mask & 64) != 0 ? false : enableReverse2, null, (mask & 256) != 0 ? false : mute2, false, (mask & 1024) != 0 ? 0 : recordMode2, (mask & 2048) != 0 ? false : useOriginalEffect2, (mask & 4096) != 0 ? false : autoSave2);
    }

    /**
     * Changing this order changes the toString output and the hash values.
     */
    private Object[] toValueArray() {
        return new Object[]{this.enableFilter, this.enableBeauty, this.enableSticker, this.enableMusic, this.enableSpeed, this.enableTimer, this.enableReverse, this.maxDurationMs, this.mute, this.mirror, this.recordMode, this.useOriginalEffect, this.autoSave};
    }

    /**
     * Only recordMode values 0 to 3 match one of these checks; any other value matches none.
     */
    public final boolean isModeTwo() {
        return this.recordMode == 2;
    }

    public final boolean isModeThree() {
        return this.recordMode == 3;
    }

    public final boolean isModeOne() {
        return this.recordMode == 1;
    }

    public final boolean isModeZero() {
        return this.recordMode == 0;
    }

    /**
     * Whether the clip page leaves without confirming the adjusted clip: the same flag that makes
     * ClipEditFragment.isInterceptingBack finish with the segment result at once (mute). The
     * toolbar's close button (R.id.bs7) takes that branch too, and reports enter-edit only
     * without it.
     */
    public final boolean isChanged() {
        return this.mute;
    }

    /**
     * Whether the clip page has no adjustment of its own to confirm: false only with
     * enableBeauty, the flag under which ClipEditFragment.isInterceptingBack confirms the
     * adjustment (confirmAdjust) and reports the record page as the source, as the toolbar's
     * close button does.
     */
    public final boolean isEmpty() {
        return !this.enableBeauty;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiClipConfig)) {
            return false;
        }
        // Compares the two value arrays. hashCode hashes the same array, so a field added to one
        // must be in both.
        return FormatUtils.unzipAndShare(((MultiClipConfig) other).toValueArray(), toValueArray());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Objects.hash boxes each value, and a null maxDurationMs contributes 0.
        return Objects.hash(toValueArray());
    }

    @Override // java.lang.Object
    public final String toString() {
        // There are thirteen placeholders, one per value in toValueArray; a new field needs
        // another.
        return FormatUtils.create2("MultiClipConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", toValueArray());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.enableFilter ? 1 : 0);
        dest.writeInt(this.enableBeauty ? 1 : 0);
        dest.writeInt(this.enableSticker ? 1 : 0);
        dest.writeInt(this.enableMusic ? 1 : 0);
        dest.writeInt(this.enableSpeed ? 1 : 0);
        dest.writeInt(this.enableTimer ? 1 : 0);
        dest.writeInt(this.enableReverse ? 1 : 0);
        // The nullable Long is written as a presence int, then the long only when it is 1, so the
        // reader must check the flag first.
        Long l = this.maxDurationMs;
        if (l != null) {
            dest.writeInt(1);
            dest.writeLong(l);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(this.mute ? 1 : 0);
        dest.writeInt(this.mirror ? 1 : 0);
        // recordMode is written as its raw int value, not as a 0/1 flag.
        dest.writeInt(this.recordMode);
        dest.writeInt(this.useOriginalEffect ? 1 : 0);
        dest.writeInt(this.autoSave ? 1 : 0);
    }
}
