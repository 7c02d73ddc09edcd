package shared;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.AlbumMediaType;

import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

/** Reads a MediaModelWrap in the order MediaModelWrap.writeToParcel writes it. */
public final class MediaModelWrapCreator implements Parcelable.Creator<MediaModelWrap> {
    @Override
    public MediaModelWrap createFromParcel(Parcel parcel) {
        MediaModel model = MediaModelCreator.read(parcel);
        AlbumMediaType mediaType = AlbumMediaType.valueOf(parcel.readString());
        int position = parcel.readInt();
        boolean selected = parcel.readInt() != 0;
        boolean visible = parcel.readInt() != 0;
        boolean checked = parcel.readInt() != 0;
        // A 1 flag precedes the selected index; 0 means it was null.
        Integer selectedIndex = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
        return new MediaModelWrap(model, mediaType, position, selected, visible, checked, selectedIndex);
    }

    @Override
    public MediaModelWrap[] newArray(int size) {
        return new MediaModelWrap[size];
    }
}
