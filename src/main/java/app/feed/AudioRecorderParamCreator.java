/*
 * Rebuilds an AudioRecorderParam from a Parcel by reading its fields in a fixed order: a
 * serialized Stack, a byte flag, a string, a float, then another string. The writer must use the
 * same order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;

import java.io.Serializable;
import java.util.Objects;
import java.util.Stack;

public final class AudioRecorderParamCreator implements Parcelable.Creator {
    public AudioRecorderParamCreator(byte b) {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        AudioRecorderParam param = new AudioRecorderParam();
        Serializable serializable = parcel.readSerializable();
        // A null serializable throws NullPointerException here rather than leaving mStack unset.
        Objects.requireNonNull(serializable, "");
        param.mStack = (Stack) serializable;
        // Any nonzero byte reads as true.
        param.needOriginalSound = parcel.readByte() != 0;
        param.audioUrl = parcel.readString();
        param.voiceVolume = parcel.readFloat();
        param.extraUrl = parcel.readString();
        return param;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioRecorderParam[size];
    }
}
