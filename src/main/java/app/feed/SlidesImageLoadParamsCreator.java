package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.photomode.model.SlidesImageLoadParams;

public final class SlidesImageLoadParamsCreator implements Parcelable.Creator<SlidesImageLoadParams> {
    /** Reads the fields back in writeToParcel's order; a nullable Integer is a presence flag then its value. */
    @Override
    public final SlidesImageLoadParams createFromParcel(Parcel parcel) {
        long startMs = parcel.readLong();
        long endMs = parcel.readLong();
        int width = parcel.readInt();
        int height = parcel.readInt();
        String url = parcel.readString();
        int quality = parcel.readInt();
        String cacheKey = parcel.readString();
        boolean enabled = parcel.readInt() != 0;
        String format = parcel.readString();
        Integer rotation = readNullableInt(parcel);
        String sourceUrl = parcel.readString();
        String fallbackUrl = parcel.readString();
        String localPath = parcel.readString();
        Integer sampleSize = readNullableInt(parcel);
        Integer maxWidth = readNullableInt(parcel);
        Integer maxHeight = readNullableInt(parcel);
        Integer priority = readNullableInt(parcel);
        Integer retryCount = readNullableInt(parcel);
        boolean progressive = parcel.readInt() != 0;
        String tag = parcel.readString();
        String label = parcel.readString();
        boolean preload = parcel.readInt() != 0;
        Integer timeoutMs = readNullableInt(parcel);
        String sceneName = parcel.readString();
        String pageId = parcel.readString();
        boolean cropEnabled = parcel.readInt() != 0;
        boolean circular = parcel.readInt() != 0;
        String trackingId = parcel.readString();
        return new SlidesImageLoadParams(startMs, endMs, width, height, url, quality, cacheKey, enabled, format, rotation,
                sourceUrl, fallbackUrl, localPath, sampleSize, maxWidth, maxHeight, priority, retryCount, progressive, tag,
                label, preload, timeoutMs, sceneName, pageId, cropEnabled, circular, trackingId);
    }

    private static Integer readNullableInt(Parcel parcel) {
        return parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
    }

    @Override
    public final SlidesImageLoadParams[] newArray(int size) {
        return new SlidesImageLoadParams[size];
    }
}
