package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.integration.config.PreviewConfig;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;

/**
 * Reads a PreviewConfig in write order: preview data (a parcelable, possibly null), draft,
 * auto-play and locked flags, create time, title, source type.
 */
public final class PreviewConfigCreator implements Parcelable.Creator<PreviewConfig> {
    @Override
    public PreviewConfig createFromParcel(Parcel parcel) {
        IPreviewPageData previewData = parcel.readParcelable(PreviewConfig.class.getClassLoader());
        boolean isDraft = parcel.readInt() != 0;
        boolean isAutoPlay = parcel.readInt() != 0;
        boolean isLocked = parcel.readInt() != 0;
        long createTime = parcel.readLong();
        String title = parcel.readString();
        int sourceType = parcel.readInt();
        return new PreviewConfig(previewData, isDraft, isAutoPlay, isLocked, createTime, title, sourceType);
    }

    @Override
    public PreviewConfig[] newArray(int size) {
        return new PreviewConfig[size];
    }
}
