/*
 * Rebuilds a PublishTitleInfo from a Parcel: a text string, two counted lists of parcelables, and
 * a trailing string.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;

import java.util.ArrayList;

public final class PublishTitleInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String text = parcel.readString();
      int count = parcel.readInt();
      ArrayList firstItems = new ArrayList(count);
      int remaining;

      // Each loop reads one item per pass and decrements the count until it reaches zero; then the
      // second count is read. For example, counts of 2 and 0 read two items into the first list
      // and none into the second, then the final string.
      while(true) {
         remaining = count - 1;
         if(count == 0) {
            count = parcel.readInt();
            ArrayList secondItems = new ArrayList(count);

            while(true) {
               remaining = count - 1;
               if(count == 0) {
                  return new PublishTitleInfo(text, firstItems, secondItems, parcel.readString());
               }

               secondItems.add(parcel.readParcelable(PublishTitleInfo.class.getClassLoader()));
               count = remaining;
            }
         }

         firstItems.add(parcel.readParcelable(PublishTitleInfo.class.getClassLoader()));
         count = remaining;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      return new PublishTitleInfo[size];
   }
}
