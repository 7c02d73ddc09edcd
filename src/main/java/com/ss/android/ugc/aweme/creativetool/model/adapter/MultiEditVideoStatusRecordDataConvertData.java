/*
 * Wraps the current multi-segment edit record, which may be null, so it can be stored under the
 * cur_multi_edit_data key or passed in a Parcel. equals, hashCode and toString depend only on that
 * one value.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.FormatUtils;
import app.feed.MultiEditVideoStatusRecordDataConvertDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MultiEditVideoStatusRecordDataConvertData implements Parcelable {

    public static final Parcelable.Creator<MultiEditVideoStatusRecordDataConvertData> CREATOR = new MultiEditVideoStatusRecordDataConvertDataCreator();
    @SerializedName("cur_multi_edit_data")
    public MultiEditVideoRecordDataConvertData curMultiEditData;

    public MultiEditVideoStatusRecordDataConvertData() {
        // With no argument the wrapped record is null, which writeToParcel handles by writing only
        // a 0 flag.
        this(null);
    }

    public MultiEditVideoStatusRecordDataConvertData(MultiEditVideoRecordDataConvertData curMultiEditData) {
        this.curMultiEditData = curMultiEditData;
    }

    private Object[] getObjects() {
        return new Object[]{curMultiEditData};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MultiEditVideoStatusRecordDataConvertData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MultiEditVideoStatusRecordDataConvertData) o).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MultiEditVideoStatusRecordDataConvertData:%s", getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A 1 flag followed by the record's own fields, or a lone 0 when it is null, tells the
        // reader whether any record data follows.
        MultiEditVideoRecordDataConvertData value = curMultiEditData;
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
