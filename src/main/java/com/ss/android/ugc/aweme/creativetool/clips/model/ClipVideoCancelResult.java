/*
 * Parcelable value holding two flags, isCancelled and isFromAction. Its equality, hashing and text
 * are all built from the same two-element value array.
 */
package com.ss.android.ugc.aweme.creativetool.clips.model;

import app.feed.ClipVideoCancelResultCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ClipVideoCancelResult implements Parcelable {
    public static final Parcelable.Creator<ClipVideoCancelResult> CREATOR = new ClipVideoCancelResultCreator();
    public final boolean isCancelled;
    public final boolean isFromAction;

    public ClipVideoCancelResult(boolean isCancelled2, boolean isFromAction2) {
        this.isCancelled = isCancelled2;
        this.isFromAction = isFromAction2;
    }

    private Object[] toValueArray() {
        return new Object[]{this.isCancelled, this.isFromAction};
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipVideoCancelResult)) {
            return false;
        }
        // Equality is delegated to FormatUtils.unzipAndShare over both value arrays, and hashCode
        // hashes the same array, so the two stay in step.
        return FormatUtils.unzipAndShare(((ClipVideoCancelResult) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        // The format has two placeholders, one for each array element.
        return FormatUtils.create2("ClipVideoCancelResult:%s,%s", toValueArray());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as an int, 1 for true and 0 for false, with isCancelled first;
        // reading must follow the same order.
        dest.writeInt(this.isCancelled ? 1 : 0);
        dest.writeInt(this.isFromAction ? 1 : 0);
    }
}
