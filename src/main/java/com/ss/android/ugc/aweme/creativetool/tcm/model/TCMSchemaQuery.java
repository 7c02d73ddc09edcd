/*
 * Carries the request parameters for a TCM list query: the schema string, paging, cache and login
 * switches, tracking params, extra params, and loading and retry switches. The one-argument
 * constructor fills defaults for everything except the schema. getValues feeds equals, hashCode
 * and toString. writeToParcel flattens the fields in a fixed order and writes the two nested
 * objects through Parcel's own parcelable and serializable encodings.
 */
package com.ss.android.ugc.aweme.creativetool.tcm.model;

import app.feed.FormatUtils;
import app.feed.TCMSchemaQueryCreator;
import app.feed.TcmPostRepository;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

import java.io.Serializable;
import java.util.Objects;

/**
 * TCM 点播列表需要的参数
 */
public final class TCMSchemaQuery implements Parcelable, Serializable {
    public static final Creator<TCMSchemaQuery> CREATOR = new TCMSchemaQueryCreator();

    /**
     * The only final field; the other eight can be changed after construction, which also changes
     * equals and hashCode, so an instance used as a map key should not be mutated.
     */
    public final String schema;

    /** 分页大小 */
    public int pageSize;

    /** 第几页 */
    public int pageIndex;

    public boolean useCache;

    public boolean needLogin;

    public AVBaseMobParams mobParams;

    public TcmPostRepository extraParams;

    public boolean showLoading;

    public boolean autoRetry;

    public TCMSchemaQuery(String schema) {
        // Defaults: page size 1, page index 1, cache on, login not required, no mob or extra
        // params, no loading indicator and no auto retry.
        this(schema, 1, 1, true, false, null, null, false, false);
    }

    /**
     * TCM 点播列表需要的参数
     *
     * @param pageSize  分页大小
     *
     * @param pageIndex  第几页
     *
     */
    public TCMSchemaQuery(String schema,
                          int pageSize,
                          int pageIndex,
                          boolean useCache,
                          boolean needLogin,
                          AVBaseMobParams mobParams,
                          TcmPostRepository extraParams,
                          boolean showLoading,
                          boolean autoRetry) {
        this.schema = schema;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.useCache = useCache;
        this.needLogin = needLogin;
        this.mobParams = mobParams;
        this.extraParams = extraParams;
        this.showLoading = showLoading;
        this.autoRetry = autoRetry;
    }


    /**
     * Equality and hashing include mobParams and extraParams, so they depend on how those two
     * types define equals and hashCode.
     */
    private Object[] getValues() {
        return new Object[]{schema, pageSize, pageIndex, useCache, needLogin, mobParams, extraParams, showLoading, autoRetry};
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
        if (!(obj instanceof TCMSchemaQuery)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TCMSchemaQuery) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TCMSchemaQuery:%s,%s,%s,%s,%s,%s,%s,%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schema);
        dest.writeInt(pageSize);
        dest.writeInt(pageIndex);
        dest.writeInt(useCache ? 1 : 0);
        dest.writeInt(needLogin ? 1 : 0);
        // writeParcelable stores the class name before the content and accepts null, so mobParams
        // needs no separate presence marker, unlike the nested models in TCMReceivedData.
        dest.writeParcelable(mobParams, flags);
        // writeSerializable uses Java serialization, so TcmPostRepository must be Serializable; a
        // null value is also accepted.
        dest.writeSerializable(extraParams);
        dest.writeInt(showLoading ? 1 : 0);
        dest.writeInt(autoRetry ? 1 : 0);
    }
}
