/*
 * Rebuilds a TextStickerItemModel from a Parcel by reading 22 values in one fixed sequence and
 * passing them to the constructor in the same order. Each nullable object read is replaced by a
 * default, so the model gets no null strings, points, rectangle or text array. Any mismatch with
 * the writer's order shifts all later reads.
 */
package app.feed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

public final class TextStickerItemModelCreator implements Parcelable.Creator {
    public TextStickerItemModelCreator(byte marker) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int id = parcel.readInt();

        String name = parcel.readString();
        if (name == null) {
            name = "";
        }

        int animationDuration = parcel.readInt();

        PointF position = (PointF) parcel.readParcelable(PointF.class.getClassLoader());
        if (position == null) {
            // A missing position defaults to the centre (0.5, 0.5); the start position and start
            // anchor below default to the origin instead.
            position = new PointF(0.5F, 0.5F);
        }

        PointF startPosition = (PointF) parcel.readParcelable(PointF.class.getClassLoader());
        if (startPosition == null) {
            startPosition = new PointF(0.0F, 0.0F);
        }

        // Three floats and then three ints follow with no markers between them, so they rely on
        // position alone.
        float initialScale = parcel.readFloat();
        float scale = parcel.readFloat();
        float rotation = parcel.readFloat();
        int placement = parcel.readInt();
        int lineHeight = parcel.readInt();
        int maxWidth = parcel.readInt();

        RectF videoRect = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
        if (videoRect == null) {
            // A missing rectangle becomes an empty RectF with all edges at 0.
            videoRect = new RectF();
        }

        PointF startAnchor = (PointF) parcel.readParcelable(PointF.class.getClassLoader());
        if (startAnchor == null) {
            startAnchor = new PointF(0.0F, 0.0F);
        }

        // createStringArray returns null for an array written as null, and that is turned into an
        // empty array here.
        String[] textArray = parcel.createStringArray();
        if (textArray == null) {
            textArray = new String[0];
        }

        String initialText = parcel.readString();
        if (initialText == null) {
            initialText = "";
        }

        int positionValue = parcel.readInt();
        int indexValue = parcel.readInt();
        int animationRepeatCount = parcel.readInt();
        // Booleans travel as single bytes, and any nonzero byte reads as true.
        boolean animationRepeated = parcel.readByte() != 0;
        int textWidth = parcel.readInt();
        boolean extraFlag = parcel.readByte() != 0;
        int extraValue = parcel.readInt();

        return new TextStickerItemModel(id, name, animationDuration, position, startPosition,
                initialScale, scale, rotation, placement, lineHeight, maxWidth, videoRect,
                startAnchor, textArray, initialText, positionValue, indexValue, animationRepeatCount,
                animationRepeated, textWidth, extraFlag, extraValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TextStickerItemModel[i];
    }
}
