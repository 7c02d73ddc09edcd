/*
 * Rebuilds VideoFramesUploadTask objects from a Parcel by reading three strings, a SegmentClipInfo
 * through its class loader, two longs, and two more strings in that order. The writing side must
 * write the fields in the same order, or the values shift into the wrong fields.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.publish.extract.video.VideoFramesUploadTask;

public final class VideoFramesUploadTaskCreator implements Parcelable.Creator {
    /**
     * The byte argument is not used.
     */
    public VideoFramesUploadTaskCreator(byte b) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new VideoFramesUploadTask(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (SegmentClipInfo) parcel.readParcelable(SegmentClipInfo.class.getClassLoader()),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the task type with all slots null, as Parcelable.Creator requires.
        return new VideoFramesUploadTask[size];
    }
}
