package app;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;

/**
 * Reads a CommonPreviewConfig in write order: preview data (a parcelable, possibly null), draft and
 * auto-play flags, create time, title, watermark, comment, locked, muted and offline flags, source
 * type.
 */
public final class CommonPreviewConfigCreator implements Parcelable.Creator<CommonPreviewConfig> {
    @Override
    public CommonPreviewConfig createFromParcel(Parcel parcel) {
        IPreviewPageData previewData = parcel.readParcelable(CommonPreviewConfig.class.getClassLoader());
        boolean isDraft = parcel.readInt() != 0;
        boolean isAutoPlay = parcel.readInt() != 0;
        long createTime = parcel.readLong();
        String title = parcel.readString();
        boolean showWatermark = parcel.readInt() != 0;
        boolean allowComment = parcel.readInt() != 0;
        boolean isLocked = parcel.readInt() != 0;
        boolean isMuted = parcel.readInt() != 0;
        boolean isOffline = parcel.readInt() != 0;
        int sourceType = parcel.readInt();
        return new CommonPreviewConfig(previewData, isDraft, isAutoPlay, createTime, title, showWatermark, allowComment, isLocked, isMuted, isOffline, sourceType);
    }

    @Override
    public CommonPreviewConfig[] newArray(int size) {
        return new CommonPreviewConfig[size];
    }
}
