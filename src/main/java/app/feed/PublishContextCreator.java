/*
 * Rebuilds a PublishContext from a Parcel. Java evaluates constructor arguments left to right, so
 * the seventeen parts are read in exactly the order they were written, and any change to the
 * writer's order must be mirrored here.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishAwemeContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishCompileInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishMobParams;
import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;

public final class PublishContextCreator implements Parcelable.Creator<PublishContext> {
   @Override
   public final PublishContext createFromParcel(Parcel parcel) {
      // Six required parts are read through their CREATOR directly, and three are read with
      // readParcelable using PublishContext's class loader. Each of the eight optional parts is
      // preceded by an int flag: nonzero means the part follows, and zero gives null. For example,
      // a flag of 0 before the sticker context yields null, and the next int is read as the filter
      // flag.
      return new PublishContext(CoverInfo.CREATOR.createFromParcel(parcel), CreativeInfo.CREATOR.createFromParcel(parcel), (AVBaseMobParams)parcel.readParcelable(PublishContext.class.getClassLoader()), (PublishSetting)parcel.readParcelable(PublishContext.class.getClassLoader()), PublishTitleInfo.CREATOR.createFromParcel(parcel), (PublishCompileInfo)parcel.readParcelable(PublishContext.class.getClassLoader()), PublishServiceParams.CREATOR.createFromParcel(parcel), PublishMobParams.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? ExtraCreationContext.CREATOR.createFromParcel(parcel) : null, EditPreviewInfo.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? StickerContext.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? FilterContext.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? EffectsContext.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? DuetContext.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? ExtractFrameInfo.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? MarketplaceContext.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? PublishAwemeContext.CREATOR.createFromParcel(parcel) : null);
   }

   @Override
   public final PublishContext[] newArray(int size) {
      // Returns an array of size entries, all null, as Parcelable.Creator requires.
      return new PublishContext[size];
   }
}
