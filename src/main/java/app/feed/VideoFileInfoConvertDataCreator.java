package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.adapter.VideoFileInfoConvertData;

/**
 * Reads a VideoFileInfoConvertData in the order writeToParcel wrote it.
 */
public final class VideoFileInfoConvertDataCreator implements Parcelable.Creator<VideoFileInfoConvertData> {
    @Override
    public VideoFileInfoConvertData createFromParcel(Parcel in) {
        int width = in.readInt();
        int height = in.readInt();
        long duration = in.readLong();
        int fps = in.readInt();
        int bitrate = in.readInt();
        int codecType = in.readInt();
        return new VideoFileInfoConvertData(width, height, duration, fps, bitrate, codecType);
    }

    @Override
    public VideoFileInfoConvertData[] newArray(int size) {
        return new VideoFileInfoConvertData[size];
    }
}
