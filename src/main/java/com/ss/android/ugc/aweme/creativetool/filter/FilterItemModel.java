/*
 * Describes one filter entry by id, path, source marker, progress, tag, a progress switch and
 * resource id, with value equality, hashing, a formatted text form and Parcel writing. All seven
 * fields feed hashFields in constructor order, and writeToParcel writes them in that same order.
 * The masked constructor fills chosen arguments with defaults before delegating to the full
 * constructor.
 */
package com.ss.android.ugc.aweme.creativetool.filter;

import app.FilterItemModelCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FilterItemModel implements Parcelable {
    public static final Creator<FilterItemModel> CREATOR = new FilterItemModelCreator();
    @SerializedName("filter_id")
    public final String filterId;
    @SerializedName("filter_path")
    public final String filterPath;
    @SerializedName("filter_from")
    public int filterFrom;
    @SerializedName("filter_progress")
    public float filterProgress;
    @SerializedName("filter_tag")
    public String filterTag;
    @SerializedName("enable_progress")
    public boolean enableProgress;
    @SerializedName("resource_id")
    public final String resourceId;

    private Object[] hashFields() {
        return new Object[]{this.filterId, this.filterPath, Integer.valueOf(this.filterFrom), Float.valueOf(this.filterProgress), this.filterTag, Boolean.valueOf(this.enableProgress), this.resourceId};
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterItemModel)) {
            return false;
        }
        return FormatUtils.arrayEquals(((FilterItemModel) o).hashFields(), hashFields());
    }

    public int hashCode() {
        return Objects.hash(hashFields());
    }

    public String toString() {
        return FormatUtils.format2("FilterItemModel:%s,%s,%s,%s,%s,%s,%s", hashFields());
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.filterId);
        parcel.writeString(this.filterPath);
        parcel.writeInt(this.filterFrom);
        parcel.writeFloat(this.filterProgress);
        parcel.writeString(this.filterTag);
        // The flag goes out as 1 or 0 and has to be read back as an int.
        parcel.writeInt(this.enableProgress ? 1 : 0);
        parcel.writeString(this.resourceId);
    }

    public FilterItemModel(String filterId, String filterPath, int filterFrom, float filterProgress, String filterTag, boolean enableProgress, String resourceId) {
        this.filterId = filterId;
        this.filterPath = filterPath;
        this.filterFrom = filterFrom;
        this.filterProgress = filterProgress;
        this.filterTag = filterTag;
        this.enableProgress = enableProgress;
        this.resourceId = resourceId;
    }

    // Arguments whose bit is set in the mask are replaced by their default values.
    public FilterItemModel(String filterId, String filterPath, int filterFrom, float filterProgress, String filterTag, boolean enableProgress, String resourceId, int mask) {
        // Bit 4 sets filterFrom to 1 and bit 8 sets progress to 1.0f. Bits 16 and 64 set tag and
        // resourceId to the empty string, and bit 32 clears enableProgress. filterId and
        // filterPath are always taken as given. For example, mask 12 yields filterFrom 1 and
        // progress 1.0f. That filterFrom makes the item the one FilterContext.findSelectedItem
        // returns, unless an earlier item also has filterFrom 1.
        this(filterId, filterPath, (mask & 4) != 0 ? 1 : filterFrom, (mask & 8) != 0 ? 1.0f : filterProgress, (mask & 16) != 0 ? "" : filterTag, (mask & 32) != 0 ? false : enableProgress, (mask & 64) != 0 ? "" : resourceId);
    }
}
