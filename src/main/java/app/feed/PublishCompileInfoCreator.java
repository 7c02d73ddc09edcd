package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.PublishCompileInfo;

/** Reads a PublishCompileInfo in write order: four paths, then the compressed flag (1 is true). */
public final class PublishCompileInfoCreator implements Parcelable.Creator<PublishCompileInfo> {

    public PublishCompileInfoCreator(byte b) {
    }

    @Override
    public PublishCompileInfo createFromParcel(Parcel parcel) {
        return new PublishCompileInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() == 1);
    }

    @Override
    public PublishCompileInfo[] newArray(int size) {
        return new PublishCompileInfo[size];
    }
}
