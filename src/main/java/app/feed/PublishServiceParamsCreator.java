/*
 * Rebuilds PublishServiceParams from a Parcel by reading, in order, an int, a long, an int, and a
 * final int that becomes a boolean when nonzero.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams;

public final class PublishServiceParamsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new PublishServiceParams(parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt() != 0);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PublishServiceParams[size];
   }
}
