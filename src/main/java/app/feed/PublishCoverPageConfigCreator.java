/*
 * Parcelable creator for PublishCoverPageConfig. It reads a CoverInfo, a CommonPreviewConfig and
 * an int from the parcel in that order, so the writer must use the same order. newArray returns a
 * typed array.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.integration.config.CommonPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishCoverPageConfig;

public final class PublishCoverPageConfigCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        CoverInfo coverInfo = CoverInfo.CREATOR.createFromParcel(parcel);
        CommonPreviewConfig commonPreviewConfig = CommonPreviewConfig.CREATOR.createFromParcel(parcel);
        int readInt = parcel.readInt();
        return new PublishCoverPageConfig(coverInfo, commonPreviewConfig, readInt);
    }

    public final Object[] newArray(int i) {
        Object[] objArr = new PublishCoverPageConfig[i];
        return objArr;
    }
}
