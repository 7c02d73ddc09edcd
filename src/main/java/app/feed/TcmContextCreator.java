package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TcmContext;

/**
 * Reads a TcmContext in the order writeToParcel wrote it; a 0 flag before a member means null.
 */
public final class TcmContextCreator implements Parcelable.Creator<TcmContext> {
    @Override
    public TcmContext createFromParcel(Parcel in) {
        TCMReceivedData receivedData = in.readInt() != 0 ? TCMReceivedData.CREATOR.createFromParcel(in) : null;
        TCMSchemaQuery schemaQuery = in.readInt() != 0 ? TCMSchemaQuery.CREATOR.createFromParcel(in) : null;
        return new TcmContext(receivedData, schemaQuery);
    }

    @Override
    public TcmContext[] newArray(int size) {
        return new TcmContext[size];
    }
}
