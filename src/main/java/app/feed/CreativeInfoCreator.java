/*
 * Rebuilds a CreativeInfo from a Parcel by reading its fields one after another in a fixed order,
 * which must match the writer's order exactly because a parcel carries no field names. Each
 * nullable value and each list is preceded by an int marker, so an absent value costs one int and
 * a present one costs the marker plus its data.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import java.util.ArrayList;

public final class CreativeInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String creationId = parcel.readString();
    int originalMode = parcel.readInt();
    String secondText = parcel.readString();
    int secondInt = parcel.readInt();
    int hasOptionalInt = parcel.readInt();
    // The value int is read only when the marker is non-zero; otherwise the field is null and
    // nothing more is consumed.
    Integer optionalInt = hasOptionalInt != 0 ? Integer.valueOf(parcel.readInt()) : null;
    boolean firstFlag = parcel.readInt() != 0;
    String thirdText = parcel.readString();
    boolean secondFlag = parcel.readInt() != 0;
    ArrayList anchorInfos;
    // A zero marker leaves the list null, which differs from an empty list: that is written as a
    // non-zero marker followed by a count of 0.
    if (parcel.readInt() != 0) {
      int count = parcel.readInt();
      // The count both sizes the list and drives the loop; a negative count makes the ArrayList
      // constructor throw IllegalArgumentException.
      anchorInfos = new ArrayList(count);
      while (count != 0) {
        anchorInfos.add(CreateAnchorInfo.CREATOR.createFromParcel(parcel));
        count += -1;
      }
    } else {
      anchorInfos = null;
    }
    ArrayList propItems;
    if (parcel.readInt() != 0) {
      int count = parcel.readInt();
      propItems = new ArrayList(count);
      while (count != 0) {
        propItems.add(PropItemModel.CREATOR.createFromParcel(parcel));
        count += -1;
      }
    } else {
      propItems = null;
    }
    String fourthText = parcel.readString();
    boolean thirdFlag = parcel.readInt() != 0;
    // A leading non-zero int marks that a nullable Boolean follows
    Boolean optionalFlag = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
    boolean fourthFlag = parcel.readInt() != 0;
    boolean fifthFlag = parcel.readInt() != 0;
    boolean sixthFlag = parcel.readInt() != 0;
    boolean videoFeedFlag = parcel.readInt() != 0;
    Boolean propAnchorsFlag = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
    boolean fromImFlag = parcel.readInt() != 0;
    boolean anchorLockedFlag = parcel.readInt() != 0;
    // Constructor arguments follow the read order above.
    return new CreativeInfo(creationId, originalMode, secondText, secondInt, optionalInt, firstFlag, thirdText, secondFlag, anchorInfos, propItems, fourthText, thirdFlag, optionalFlag, fourthFlag, fifthFlag, sixthFlag, videoFeedFlag, propAnchorsFlag, fromImFlag, anchorLockedFlag);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns a typed array of the requested length with every slot null.
    return new CreativeInfo[i];
  }
}
