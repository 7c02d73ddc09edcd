/*
 * Recreates MusicTrimConfig objects from a Parcel, and allocates arrays of them.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.music.MusicTrimConfig;

public final class MusicTrimConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Reads an int first and then the nested segment info from the same parcel, so the writer
      // must emit them in that order.
      return new MusicTrimConfig(parcel.readInt(), MusicSegmentInfo.CREATOR.createFromParcel(parcel));
   }

   @Override
   public final Object[] newArray(int count) {
      return new MusicTrimConfig[count];
   }
}
