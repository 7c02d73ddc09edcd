/*
 * Rebuilds an ImageAlbumData from a Parcel. It reads a count, that many ImageData entries through
 * ImageData.CREATOR, and then the maximum image width and height.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;

import java.util.ArrayList;
import java.util.List;

public final class ImageAlbumDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A count of 0 gives an empty list. A negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int length = parcel.readInt();
        List imageList = new ArrayList(length);
        while (length != 0) {
            length--;
            imageList.add(ImageData.CREATOR.createFromParcel(parcel));
        }
        // Width is read before height, so the writer must write them in that order after the
        // images.
        return new ImageAlbumData(imageList, parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageAlbumData[size];
    }
}
