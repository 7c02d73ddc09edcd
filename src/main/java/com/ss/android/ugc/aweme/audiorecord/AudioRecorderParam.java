package com.ss.android.ugc.aweme.audiorecord;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.AudioRecorderParamCreator;

import java.util.Stack;

/**
 * The voice-over of an edit: the recorded file, its volume, whether the video's own sound stays,
 * the recording's waveform marks (for undo) and, once added to the editor, its track index.
 */
public class AudioRecorderParam implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioRecorderParamCreator((byte) 0);

    public Stack mStack = new Stack();
    public boolean needOriginalSound = true;
    public String audioUrl = "";
    public float voiceVolume = 1.0f;
    public String extraUrl = "";
    /** The editor's index of the recorded track; -1 until it is added. */
    public transient int audioRecordIndex = -1;

    /** Whether a voice-over was recorded. */
    public boolean hasRecord() {
        return audioUrl != null && audioUrl.length() > 0;
    }

    public void copyFrom(AudioRecorderParam other) {
        mStack = new Stack();
        mStack.addAll(other.mStack);
        needOriginalSound = other.needOriginalSound;
        audioUrl = other.audioUrl;
        voiceVolume = other.voiceVolume;
        extraUrl = other.extraUrl;
        audioRecordIndex = other.audioRecordIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order AudioRecorderParamCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mStack);
        dest.writeByte((byte) (needOriginalSound ? 1 : 0));
        dest.writeString(audioUrl);
        dest.writeFloat(voiceVolume);
        dest.writeString(extraUrl);
    }
}
