package shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;

/** Reads a MediaModel in the order MediaModel.writeToParcel writes it. */
public final class MediaModelCreator implements Parcelable.Creator<MediaModel> {
    @Override
    public MediaModel createFromParcel(Parcel parcel) {
        return read(parcel);
    }

    /** Reads one model's fields; MediaModelWrapCreator uses it for the nested model. */
    public static MediaModel read(Parcel parcel) {
        long mediaId = parcel.readLong();
        String filePath = parcel.readString();
        String displayName = parcel.readString();
        long modifyTime = parcel.readLong();
        long dateAdded = parcel.readLong();
        String mimeType = parcel.readString();
        long duration = parcel.readLong();
        long fileSize = parcel.readLong();
        int width = parcel.readInt();
        int height = parcel.readInt();
        String relativePath = parcel.readString();
        long dateToken = parcel.readLong();
        String resolution = parcel.readString();
        int orientation = parcel.readInt();
        String description = parcel.readString();
        return new MediaModel(mediaId, filePath, displayName, modifyTime, dateAdded, mimeType, duration,
                fileSize, width, height, relativePath, dateToken, resolution, orientation, description);
    }

    @Override
    public MediaModel[] newArray(int size) {
        return new MediaModel[size];
    }
}
