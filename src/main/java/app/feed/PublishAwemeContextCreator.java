package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.PublishAwemeContext;

/**
 * Reads a PublishAwemeContext in the order writeToParcel writes it: the type, five flags as ints
 * (1 is true), then the caption.
 */
public final class PublishAwemeContextCreator implements Parcelable.Creator<PublishAwemeContext> {
    @Override
    public PublishAwemeContext createFromParcel(Parcel parcel) {
        return new PublishAwemeContext(parcel.readInt(), parcel.readInt() == 1, parcel.readInt() == 1, parcel.readInt() == 1,
                parcel.readInt() == 1, parcel.readInt() == 1, parcel.readString());
    }

    @Override
    public PublishAwemeContext[] newArray(int size) {
        return new PublishAwemeContext[size];
    }
}
