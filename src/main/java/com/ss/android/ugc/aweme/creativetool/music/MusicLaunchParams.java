/*
 * Parcelable bundle of the inputs for one music launch: a music id, an int source, an optional
 * music object, base mob params and int flags. Equality, hash and string form are built from one
 * ordered field array. The object travels to MusicActivity as an intent extra.
 */
package com.ss.android.ugc.aweme.creativetool.music;

import app.feed.MusicLaunchParamsCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

import java.util.Objects;

public final class MusicLaunchParams implements Parcelable {
    public static final MusicLaunchParamsCreator CREATOR = new MusicLaunchParamsCreator((byte) 0);
    public final AVBaseMobParams baseParams;
    public final int flags;
    public final AVMusic music;
    public final String musicId;
    public final int source;

    public MusicLaunchParams(String str, int i, AVMusic aVMusic, AVBaseMobParams aVBaseMobParams, int i2) {
        this.musicId = str;
        this.source = i;
        this.music = aVMusic;
        this.baseParams = aVBaseMobParams;
        this.flags = i2;
    }

    private Object[] fieldValues() {
        // The primitive fields are boxed so that Objects.hash and FormatUtils can treat all five
        // values the same way. The order here also sets the order in the string form.
        return new Object[]{this.musicId, Integer.valueOf(this.source), this.music, this.baseParams, Integer.valueOf(this.flags)};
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
        if (!(obj instanceof MusicLaunchParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MusicLaunchParams) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MusicLaunchParams:%s,%s,%s,%s,%s", fieldValues());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.musicId);
        parcel.writeInt(this.source);
        parcel.writeParcelable(this.music, i);
        parcel.writeParcelable(this.baseParams, i);
        parcel.writeInt(this.flags);
    }
}
