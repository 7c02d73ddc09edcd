/*
 * Rebuilds a PropContext from a parcel laid out as an int presence flag, then an int size, then
 * that many PropItemModel records. Each record is read with PropItemModel.CREATOR. A zero flag
 * yields a null list rather than an empty one.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.prop.PropContext;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;

import java.util.ArrayList;
import java.util.List;

public final class PropContextCreator implements Parcelable.Creator {
 @Override
 public final Object createFromParcel(Parcel in){
   // Any nonzero int counts as present.
   boolean nonNull = in.readInt() != 0;
   List<PropItemModel> list = null;
   if(nonNull){
     int size = in.readInt();
     // A negative size makes the ArrayList constructor throw IllegalArgumentException before any
     // item is read. Size 0 gives an empty, non-null list.
     list = new ArrayList<>(size);
     int remaining = size;
     // Counts down from size, reading items in parcel order.
     while(remaining != 0){
       PropItemModel item = (PropItemModel) PropItemModel.CREATOR.createFromParcel(in);
       list.add(item);
       remaining--;
     }
   }
   PropContext model = new PropContext(list);
   return model;
 }

 @Override
 public final Object[] newArray(int size){
   return new PropContext[size];
 }
}
