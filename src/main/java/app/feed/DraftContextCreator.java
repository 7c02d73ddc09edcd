/*
 * Rebuilds a DraftContext from a Parcel by reading its parts in one fixed sequence and passing
 * them straight to the DraftContext constructor. newArray supplies correctly typed arrays when the
 * Parcel machinery reads arrays of drafts.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;

/**
 * Parcelable CREATOR for DraftContext.
 *
 * Optional fields are preceded by a non-zero int flag when present:
 *   `in.readInt() != 0 ? Field.CREATOR.createFromParcel(in) : null`
 */
public final class DraftContextCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so this argument list is the parcel layout:
        // seven required parts first, three of them via readParcelable with DraftContext's class
        // loader, then seven optional parts, each behind an int flag. The writer must emit exactly
        // this order, because a missing or extra flag shifts every later read.
        return new DraftContext(
                CreativeInfo.CREATOR.createFromParcel(in),
                in.readParcelable(DraftContext.class.getClassLoader()),
                in.readParcelable(DraftContext.class.getClassLoader()),
                EditPreviewInfo.CREATOR.createFromParcel(in),
                CoverInfo.CREATOR.createFromParcel(in),
                in.readParcelable(DraftContext.class.getClassLoader()),
                PublishTitleInfo.CREATOR.createFromParcel(in),
                in.readInt() != 0 ? StickerContext.CREATOR.createFromParcel(in) : null,
                in.readInt() != 0 ? FilterContext.CREATOR.createFromParcel(in) : null,
                in.readInt() != 0 ? DuetContext.CREATOR.createFromParcel(in) : null,
                in.readInt() != 0 ? EffectsContext.CREATOR.createFromParcel(in) : null,
                in.readInt() != 0 ? ExtraCreationContext.CREATOR.createFromParcel(in) : null,
                in.readInt() != 0 ? MarketplaceContext.CREATOR.createFromParcel(in) : null,
                in.readInt() != 0 ? ExtractFrameInfo.CREATOR.createFromParcel(in) : null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a DraftContext[] of the given size filled with nulls; size zero gives an empty
        // array.
        return new DraftContext[size];
    }
}
