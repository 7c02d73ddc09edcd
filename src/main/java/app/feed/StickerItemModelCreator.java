/*
 * Rebuilds a StickerItemModel from a Parcel by reading twelve values in a fixed order and passing
 * them on with two fixed trailing arguments. The reads must follow the writer's order, or every
 * later field is misread.
 */
package app.feed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;

public final class StickerItemModelCreator implements Parcelable.Creator {
    public StickerItemModelCreator(byte marker) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int stickerId = parcel.readInt();

        String name = parcel.readString();
        // Null strings are replaced with empty ones, so the model gets no null name or material
        // path.
        if (name == null) {
            name = "";
        }

        int animationDuration = parcel.readInt();

        PointF position = (PointF) parcel.readParcelable(PointF.class.getClassLoader());
        if (position == null) {
            // A missing position defaults to the centre (0.5, 0.5), while a missing start offset
            // below defaults to (0, 0).
            position = new PointF(0.5F, 0.5F);
        }

        PointF startOffset = (PointF) parcel.readParcelable(PointF.class.getClassLoader());
        if (startOffset == null) {
            startOffset = new PointF();
        }

        // These three floats and two ints are read back to back with no markers, so their order
        // must match the writer's.
        float scale = parcel.readFloat();
        float startScale = parcel.readFloat();
        float endScale = parcel.readFloat();
        int repeatCount = parcel.readInt();
        int repeatInterval = parcel.readInt();

        String materialPath = parcel.readString();
        if (materialPath == null) {
            materialPath = "";
        }

        int baseWidth = parcel.readInt();

        return new StickerItemModel(stickerId, name, animationDuration, position, startOffset,
                scale, startScale, endScale, repeatCount, repeatInterval, materialPath, baseWidth,
                0, 4096);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StickerItemModel[i];
    }
}
