/*
 * Rebuilds MusicLaunchParams from a Parcel for Android's Parcelable machinery, and allocates typed
 * arrays of them.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.music.MusicLaunchParams;

public final class MusicLaunchParamsCreator implements Parcelable.Creator {
   public MusicLaunchParamsCreator(byte unused) {
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Fields are read in a fixed order: a string, an int, an AVMusic, the mob params and a final
      // int. This must match the order in which the object writes them.
      return new MusicLaunchParams(parcel.readString(), parcel.readInt(), (AVMusic)parcel.readParcelable(AVMusic.class.getClassLoader()), (AVBaseMobParams)parcel.readParcelable(AVBaseMobParams.class.getClassLoader()), parcel.readInt());
   }

   @Override
   public final Object[] newArray(int count) {
      return new MusicLaunchParams[count];
   }
}
