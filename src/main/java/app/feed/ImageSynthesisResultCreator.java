/*
 * Rebuilds an ImageSynthesisResult from a Parcel by reading a string and then two ints, in the
 * order the writer must use.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;

public final class ImageSynthesisResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ImageSynthesisResult(parcel.readString(), parcel.readInt(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageSynthesisResult[size];
    }
}
