package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.model.adapter.MediaPathConvertData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.MultiEditVideoSegmentRecordDataConvertData;

/**
 * Reads a MultiEditVideoSegmentRecordDataConvertData back in the order writeToParcel wrote it;
 * the music sync clip info follows only behind its presence flag.
 */
public final class MultiEditVideoSegmentRecordDataConvertDataCreator
        implements Parcelable.Creator<MultiEditVideoSegmentRecordDataConvertData> {
    private static final MediaPathConvertDataCreator PATHS = new MediaPathConvertDataCreator();

    @Override
    public MultiEditVideoSegmentRecordDataConvertData createFromParcel(Parcel in) {
        MediaPathConvertData draftVideoPath = (MediaPathConvertData) PATHS.createFromParcel(in);
        MediaPathConvertData videoPath = (MediaPathConvertData) PATHS.createFromParcel(in);
        float speed = in.readFloat();
        float audioSpeed = in.readFloat();
        long startTime = in.readLong();
        long endTime = in.readLong();
        long videoLength = in.readLong();
        String draftAudioPath = in.readString();
        int animation = in.readInt();
        SegmentClipInfo musicSyncClipInfo = in.readInt() != 0 ? SegmentClipInfo.CREATOR.createFromParcel(in) : null;
        return new MultiEditVideoSegmentRecordDataConvertData(draftVideoPath, videoPath, speed, audioSpeed, startTime,
                endTime, videoLength, draftAudioPath, animation, musicSyncClipInfo);
    }

    @Override
    public MultiEditVideoSegmentRecordDataConvertData[] newArray(int size) {
        return new MultiEditVideoSegmentRecordDataConvertData[size];
    }
}
