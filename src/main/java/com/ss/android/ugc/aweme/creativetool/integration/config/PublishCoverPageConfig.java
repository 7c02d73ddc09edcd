/*
 * Bundles a cover, the CommonPreviewConfig shown with it and a page index, giving value equality,
 * hashing, a text form and a flat parcel layout.
 */
package com.ss.android.ugc.aweme.creativetool.integration.config;

import app.feed.FormatUtils;
import app.feed.PublishCoverPageConfigCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import java.util.Objects;

public final class PublishCoverPageConfig implements Parcelable {
    public static final Creator<PublishCoverPageConfig> CREATOR = new PublishCoverPageConfigCreator();
    public final CoverInfo coverInfo;
    public final int pageIndex;
    public final CommonPreviewConfig previewConfig;

    private Object[] hashFields() {
        return new Object[]{this.coverInfo, this.previewConfig, Integer.valueOf(this.pageIndex)};
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishCoverPageConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishCoverPageConfig) o).hashFields(), hashFields());
    }

    public int hashCode() {
        return Objects.hash(hashFields());
    }

    public String toString() {
        return FormatUtils.format2("PublishCoverPageConfig:%s,%s,%s", hashFields());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Both nested objects are written inline by their own writeToParcel with flags 0 rather
        // than the incoming flags, and without class names. Neither may be null, and the reader
        // must rebuild them as CoverInfo then CommonPreviewConfig.
        this.coverInfo.writeToParcel(parcel, 0);
        this.previewConfig.writeToParcel(parcel, 0);
        // pageIndex follows the nested data as a plain int.
        parcel.writeInt(this.pageIndex);
    }

    public PublishCoverPageConfig(CoverInfo coverInfo, CommonPreviewConfig commonPreviewConfig, int pageIndex) {
        this.coverInfo = coverInfo;
        this.previewConfig = commonPreviewConfig;
        this.pageIndex = pageIndex;
    }
}
