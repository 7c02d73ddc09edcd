/*
 * Pairs the received TCM schema data with the list query parameters as one Parcelable context, and
 * either part may be null. writeToParcel writes each part behind its own 1/0 presence marker.
 * equals, hashCode and toString go through getValues. Unlike its two parts, this class does not
 * implement Serializable.
 */
package com.ss.android.ugc.aweme.creativetool.tcm.model;

import app.feed.FormatUtils;
import app.feed.TcmContextCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * TCM 上下文、 入参
 */
public final class TcmContext implements Parcelable {
    public static final Creator<TcmContext> CREATOR = new TcmContextCreator();

    public final TCMReceivedData receivedData;
    public final TCMSchemaQuery schemaQuery;

    public TcmContext() {
        // With both parts null, writeToParcel writes only two 0 markers.
        this(null, null);
    }

    /**
     * TCM 上下文、 入参
     * @param receivedData  通过TCM schema传递过来的数据
     *
     * @param schemaQuery  TCM 点播列表需要的参数
     *
     */
    public TcmContext(TCMReceivedData receivedData,
                      TCMSchemaQuery schemaQuery) {
        this.receivedData = receivedData;
        this.schemaQuery = schemaQuery;
    }


    private Object[] getValues() {
        return new Object[]{receivedData, schemaQuery};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TcmContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TcmContext) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TcmContext:%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: the marker for receivedData and its fields if present, then the marker
        // for schemaQuery and its fields; for example, with only schemaQuery set, the stream
        // begins 0, 1, then the schema string.
        if (receivedData != null) {
            dest.writeInt(1);
            receivedData.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
        if (schemaQuery != null) {
            dest.writeInt(1);
            schemaQuery.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
    }
}
