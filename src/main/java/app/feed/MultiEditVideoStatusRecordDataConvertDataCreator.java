/*
 * Rebuilds a MultiEditVideoStatusRecordDataConvertData wrapping an optional record.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.adapter.MultiEditVideoRecordDataConvertData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.MultiEditVideoStatusRecordDataConvertData;

public final class MultiEditVideoStatusRecordDataConvertDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    MultiEditVideoRecordDataConvertData recordData;
    // A nonzero flag int means a full record follows and is read by its own creator; zero passes
    // null and reads nothing more.
    if (parcel.readInt() != 0) {
      recordData = MultiEditVideoRecordDataConvertData.CREATOR.createFromParcel(parcel);
    } else {
      recordData = null;
    }

    return new MultiEditVideoStatusRecordDataConvertData(recordData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MultiEditVideoStatusRecordDataConvertData[size];
  }
}
