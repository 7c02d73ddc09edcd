package com.ss.android.ugc.aweme.creativetool.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.PublishVideoInfoCreator;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The video a publish saved on the device: its file path (empty when none). */
public final class PublishVideoInfo implements Parcelable, Serializable {
    public static final PublishVideoInfoCreator CREATOR = new PublishVideoInfoCreator((byte) 0);

    @SerializedName("video_path")
    public String videoPath;

    public PublishVideoInfo(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(videoPath);
    }
}
