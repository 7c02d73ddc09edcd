/*
 * Rebuilds an AVDraftAwemeCompatConvertData from a Parcel by reading a string, two counted lists
 * of parcelables and a final int, in exactly that order, so the writer must use the same order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.adapter.AVDraftAwemeCompatConvertData;

import java.util.ArrayList;

public final class AVDraftAwemeCompatConvertDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String stringValue = parcel.readString();
    int count = parcel.readInt();
    ArrayList firstList = new ArrayList(count);

    // Reads count elements, each resolved with this class's loader; a count of zero leaves the
    // list empty.
    while (count != 0) {
      firstList.add(parcel.readParcelable(AVDraftAwemeCompatConvertData.class.getClassLoader()));
      --count;
    }

    count = parcel.readInt();
    ArrayList secondList = new ArrayList(count);

    while (count != 0) {
      secondList.add(parcel.readParcelable(AVDraftAwemeCompatConvertData.class.getClassLoader()));
      --count;
    }

    return new AVDraftAwemeCompatConvertData(stringValue, firstList, secondList, parcel.readInt());
  }

  @Override
  public final Object[] newArray(int size) {
    return new AVDraftAwemeCompatConvertData[size];
  }
}
