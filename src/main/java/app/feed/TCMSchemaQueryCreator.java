package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;

/**
 * Reads a TCMSchemaQuery in the order writeToParcel wrote it.
 */
public final class TCMSchemaQueryCreator implements Parcelable.Creator<TCMSchemaQuery> {
    @Override
    public TCMSchemaQuery createFromParcel(Parcel in) {
        String schema = in.readString();
        int pageSize = in.readInt();
        int pageIndex = in.readInt();
        boolean useCache = in.readInt() != 0;
        boolean needLogin = in.readInt() != 0;
        AVBaseMobParams mobParams = in.readParcelable(AVBaseMobParams.class.getClassLoader());
        TcmPostRepository extraParams = (TcmPostRepository) in.readSerializable();
        boolean showLoading = in.readInt() != 0;
        boolean autoRetry = in.readInt() != 0;
        return new TCMSchemaQuery(schema, pageSize, pageIndex, useCache, needLogin, mobParams, extraParams, showLoading, autoRetry);
    }

    @Override
    public TCMSchemaQuery[] newArray(int size) {
        return new TCMSchemaQuery[size];
    }
}
