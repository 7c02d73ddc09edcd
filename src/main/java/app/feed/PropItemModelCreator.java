/*
 * Rebuilds a PropItemModel from a Parcel, reading fields in constructor-argument order, which must
 * match the order they were written in.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.effects.EffectSdkExtra;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;

public final class PropItemModelCreator implements Parcelable.Creator<PropItemModel> {
   @Override
   public final PropItemModel createFromParcel(Parcel parcel) {
      // An int flag precedes the optional EffectSdkExtra, nonzero meaning present; the final int
      // is read as a boolean, nonzero meaning true.
      return new PropItemModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? EffectSdkExtra.CREATOR.createFromParcel(parcel) : null, parcel.createStringArrayList(), parcel.readString(), parcel.readInt() != 0);
   }

   @Override
   public final PropItemModel[] newArray(int size) {
      return new PropItemModel[size];
   }
}
