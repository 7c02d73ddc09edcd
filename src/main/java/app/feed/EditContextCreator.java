/*
 * Rebuilds an EditContext from a Parcel. A Parcel is read strictly in sequence, so the order here
 * fixes the layout the writing side has to produce. Some sections are always present. Others are
 * preceded by an int flag, where 0 means the value is null and nothing follows, and any other
 * value means the object's data comes next.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPageExtraInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExternalContext;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.edit.ClipConfig;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;

public final class EditContextCreator implements Parcelable.Creator<EditContext> {
    @Override
    public final EditContext createFromParcel(Parcel parcel) {
        // CreativeInfo, EditPreviewInfo, ExternalContext, PublishTitleInfo and ClipConfig have no
        // flag, so they are always read through their CREATOR.
        CreativeInfo creativeInfoCreateFromParcel = CreativeInfo.CREATOR.createFromParcel(parcel);
        // AVBaseMobParams and PublishSetting go through readParcelable, which resolves the
        // concrete class from the parcel using EditContext's class loader.
        AVBaseMobParams aVBaseMobParams = (AVBaseMobParams) parcel.readParcelable(EditContext.class.getClassLoader());
        EditPreviewInfo editPreviewInfoCreateFromParcel = EditPreviewInfo.CREATOR.createFromParcel(parcel);
        ExternalContext externalContextCreateFromParcel = ExternalContext.CREATOR.createFromParcel(parcel);
        PublishSetting publishSettingCreateFromParcel = (PublishSetting) parcel.readParcelable(EditContext.class.getClassLoader());
        // Each optional section reads its flag first. Reading the object without checking the flag
        // would shift every later field by one int.
        EditPageExtraInfo editPageExtraInfoCreateFromParcel = parcel.readInt() == 0 ? null : EditPageExtraInfo.CREATOR.createFromParcel(parcel);
        StickerContext stickerContextCreateFromParcel = parcel.readInt() == 0 ? null : StickerContext.CREATOR.createFromParcel(parcel);
        FilterContext filterContextCreateFromParcel = parcel.readInt() == 0 ? null : FilterContext.CREATOR.createFromParcel(parcel);
        EffectsContext effectsContextCreateFromParcel = parcel.readInt() == 0 ? null : EffectsContext.CREATOR.createFromParcel(parcel);
        ExtractFrameInfo extractFrameInfoCreateFromParcel = parcel.readInt() == 0 ? null : ExtractFrameInfo.CREATOR.createFromParcel(parcel);
        PublishTitleInfo publishTitleInfoCreateFromParcel = PublishTitleInfo.CREATOR.createFromParcel(parcel);
        CoverInfo coverInfoCreateFromParcel = parcel.readInt() == 0 ? null : CoverInfo.CREATOR.createFromParcel(parcel);
        ClipConfig clipConfigCreateFromParcel = ClipConfig.CREATOR.createFromParcel(parcel);
        ExtraCreationContext extraCreationContextCreateFromParcel = parcel.readInt() == 0 ? null : ExtraCreationContext.CREATOR.createFromParcel(parcel);
        // The marketplace section is read last because the constructor's earlier arguments are
        // locals already read. Its test is written the other way round but has the same meaning:
        // non-zero creates the context, and zero gives null.
        return new EditContext(creativeInfoCreateFromParcel, aVBaseMobParams, editPreviewInfoCreateFromParcel, externalContextCreateFromParcel, publishSettingCreateFromParcel, editPageExtraInfoCreateFromParcel, stickerContextCreateFromParcel, filterContextCreateFromParcel, effectsContextCreateFromParcel, extractFrameInfoCreateFromParcel, publishTitleInfoCreateFromParcel, coverInfoCreateFromParcel, clipConfigCreateFromParcel, extraCreationContextCreateFromParcel, parcel.readInt() != 0 ? MarketplaceContext.CREATOR.createFromParcel(parcel) : null);
    }

    @Override
    public final EditContext[] newArray(int size) {
        // Used by Parcel to allocate typed arrays of EditContext.
        return new EditContext[size];
    }
}
