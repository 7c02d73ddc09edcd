/*
 * Immutable, parcelable value holding a preview scale factor and the pivot point it applies
 * around. Equality, hashing and the string form all work from the same three boxed values, so two
 * events with equal components compare equal and hash alike.
 */
package com.ss.android.ugc.aweme.creativetool.preview;

import app.feed.FormatUtils;
import app.feed.PreviewScaleEventCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PreviewScaleEvent implements Parcelable {
    public static final Parcelable.Creator<PreviewScaleEvent> CREATOR = new PreviewScaleEventCreator();
    public final float scale;
    public final float pivotX;
    public final float pivotY;

    public PreviewScaleEvent(float scale, float pivotX, float pivotY) {
        this.scale = scale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    private Object[] getValues() {
        return new Object[]{this.scale, this.pivotX, this.pivotY};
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
        if (!(obj instanceof PreviewScaleEvent)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PreviewScaleEvent) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        // The Object[] is passed as the varargs array itself, so the hash covers the three values
        // rather than the array's identity.
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PreviewScaleEvent:%s,%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.scale);
        dest.writeFloat(this.pivotX);
        dest.writeFloat(this.pivotY);
    }
}
