/*
 * Parcelable creator that rebuilds a RecordContext by reading its eight parts from a parcel in a
 * fixed order, and allocates typed RecordContext arrays.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.record.RecordContext;
import com.ss.android.ugc.aweme.creativetool.record.RecordMonitorData;

public final class RecordContextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads must follow the writing side exactly: mob params, creative info, external context,
        // publish setting, title info, retake context, music, then the optional monitor data.
        // RecordContext's class loader is passed so that nested parcelables can be resolved.
        AVBaseMobParams readParcelable = (AVBaseMobParams) parcel.readParcelable(RecordContext.class.getClassLoader());
        CreativeInfo createFromParcel = CreativeInfo.CREATOR.createFromParcel(parcel);
        ExternalContext createFromParcel2 = ExternalContext.CREATOR.createFromParcel(parcel);
        PublishSetting readParcelable2 = (PublishSetting) parcel.readParcelable(RecordContext.class.getClassLoader());
        PublishTitleInfo createFromParcel3 = PublishTitleInfo.CREATOR.createFromParcel(parcel);
        // The retake context comes through Java serialization, unlike its neighbours.
        RetakeContext readSerializable = (RetakeContext) parcel.readSerializable();
        AVMusic readParcelable3 = (AVMusic) parcel.readParcelable(RecordContext.class.getClassLoader());
        RecordMonitorData recordMonitorData = null;
        // An int flag comes before the monitor data; zero means none was written, and the field
        // stays null.
        if (parcel.readInt() != 0) {
            recordMonitorData = RecordMonitorData.CREATOR.createFromParcel(parcel);
        }
        return new RecordContext(readParcelable, createFromParcel, createFromParcel2, readParcelable2, createFromParcel3, readSerializable, readParcelable3, recordMonitorData);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a RecordContext array of length i with every slot null.
        return new RecordContext[i];
    }
}
