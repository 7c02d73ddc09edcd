/*
 * Bundles everything a creation draft carries: creative and preview info, base mob params, draft
 * version and time, cover, publish settings and title, and seven optional contexts for stickers,
 * filters, duet, effects, extra creation data, marketplace and extracted frames. Gson uses the
 * serialized names and skips the two transient fields, which writeToParcel also leaves out.
 * equals, hashCode and toString all read the same fourteen-value array. A default-built context
 * has non-null values for the first seven fields and null for the seven contexts, matching
 * writeToParcel, which writes presence flags only for the contexts.
 */
package com.ss.android.ugc.aweme.creativetool.draft;

import app.feed.DraftContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;

import java.util.Objects;

public final class DraftContext implements Parcelable {
    public static final Parcelable.Creator<DraftContext> CREATOR = new DraftContextCreator();

    @SerializedName("creative_info")
    public final CreativeInfo creativeInfo;

    @SerializedName("base_mob_params")
    public final AVBaseMobParams baseMobParams;

    @SerializedName("draft_info")
    public final DraftInfo draftInfo;

    @SerializedName("preview_info")
    public final EditPreviewInfo previewInfo;

    @SerializedName("cover_info")
    public final CoverInfo coverInfo;

    @SerializedName("publish_setting")
    public final PublishSetting publishSetting;

    @SerializedName("publish_title_info")
    public final PublishTitleInfo publishTitleInfo;

    @SerializedName("sticker_context")
    public final StickerContext stickerContext;

    @SerializedName("filter_context")
    public final FilterContext filterContext;

    @SerializedName("duet_context")
    public final DuetContext duetContext;

    @SerializedName("effects_context")
    public final EffectsContext effectsContext;

    @SerializedName("extra_creation_context")
    public final ExtraCreationContext extraCreationContext;

    @SerializedName("marketplace_context")
    public final MarketplaceContext marketplaceContext;

    @SerializedName("extract_frameinfo")
    public final ExtractFrameInfo extractFrameInfo;

    /** The draft info (version and update time), under the name the draft list reads. */
    public final transient DraftInfo timeInfo;

    /** Runtime extras (not parcelled or serialized); DraftPublishAction drops cachedResult on result -1000. */
    public final transient ExtraInfo extraInfo = new ExtraInfo();

    /**
     * Mutable per-instance cache; the extraInfo field holding it is transient and outside
     * fieldValues, so it is neither saved nor compared.
     */
    public static final class ExtraInfo {
        public Object cachedResult;
    }

    public DraftContext() {
        // 16383 has bits 1 through 8192 all set, so every one of the fourteen arguments is
        // replaced by its default.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383);
    }

    public DraftContext(CreativeInfo creativeInfo, AVBaseMobParams avBaseMobParams, DraftInfo draftInfo, EditPreviewInfo editPreviewInfo, CoverInfo coverInfo, PublishSetting publishSetting, PublishTitleInfo publishTitleInfo, StickerContext stickerContext, FilterContext filterContext, DuetContext duetContext, EffectsContext effectsContext, ExtraCreationContext extraCreationContext, MarketplaceContext marketplaceContext, ExtractFrameInfo extractFrameInfo) {
        // Stores each argument as given, with no null checks; timeInfo shares the same DraftInfo
        // object as draftInfo.
        this.creativeInfo = creativeInfo;
        this.baseMobParams = avBaseMobParams;
        this.draftInfo = draftInfo;
        this.timeInfo = draftInfo;
        this.previewInfo = editPreviewInfo;
        this.coverInfo = coverInfo;
        this.publishSetting = publishSetting;
        this.publishTitleInfo = publishTitleInfo;
        this.stickerContext = stickerContext;
        this.filterContext = filterContext;
        this.duetContext = duetContext;
        this.effectsContext = effectsContext;
        this.extraCreationContext = extraCreationContext;
        this.marketplaceContext = marketplaceContext;
        this.extractFrameInfo = extractFrameInfo;
    }

    // Each set bit of defaultMask replaces the matching argument with its default.
    public DraftContext(CreativeInfo creativeInfo, AVBaseMobParams avBaseMobParams, DraftInfo draftInfo, EditPreviewInfo editPreviewInfo, CoverInfo coverInfo, PublishSetting publishSetting, PublishTitleInfo publishTitleInfo, StickerContext stickerContext, FilterContext filterContext, DuetContext duetContext, EffectsContext effectsContext, ExtraCreationContext extraCreationContext, MarketplaceContext marketplaceContext, ExtractFrameInfo extractFrameInfo, int defaultMask) {
        // Bits 1 through 64 build fresh objects, for example a DraftInfo with version 1 and the
        // current time and a CoverInfo with mask 127; bits 128 through 8192 substitute null for
        // the seven contexts. Example: mask 4 keeps every argument except draftInfo, which becomes
        // version 1 at the current time in milliseconds.
        this((defaultMask & 1) != 0 ? new CreativeInfo(null, 0, null, 0, false, null, 65535) : creativeInfo, (defaultMask & 2) != 0 ? new AVBaseMobParams("", "", "", System.currentTimeMillis(), false) : avBaseMobParams, (defaultMask & 4) != 0 ? new DraftInfo(1, System.currentTimeMillis()) : draftInfo, (defaultMask & 8) != 0 ? new EditPreviewInfo(null, null, null, null, null, null, null, 255) : editPreviewInfo, (defaultMask & 16) != 0 ? new CoverInfo(null, null, null, null, 127) : coverInfo, (defaultMask & 32) != 0 ? new PublishSetting(0) : publishSetting, (defaultMask & 64) != 0 ? new PublishTitleInfo(null, null, null, null, 15) : publishTitleInfo, (defaultMask & 128) != 0 ? null : stickerContext, (defaultMask & 256) != 0 ? null : filterContext, (defaultMask & 512) != 0 ? null : duetContext, (defaultMask & 1024) != 0 ? null : effectsContext, (defaultMask & 2048) != 0 ? null : extraCreationContext, (defaultMask & 4096) != 0 ? null : marketplaceContext, (defaultMask & 8192) != 0 ? null : extractFrameInfo);
    }

    /**
     * Leaves out timeInfo and extraInfo, so they play no part in equality, hashing or the string
     * form.
     */
    private Object[] fieldValues() {
        return new Object[]{this.creativeInfo, this.baseMobParams, this.draftInfo, this.previewInfo, this.coverInfo, this.publishSetting, this.publishTitleInfo, this.stickerContext, this.filterContext, this.duetContext, this.effectsContext, this.extraCreationContext, this.marketplaceContext, this.extractFrameInfo};
    }

    public final String getMusicPath() {
        AVMusic music;
        String musicId;
        // Returns the music id of the preview's music segment; previewInfo is dereferenced without
        // a check, so it must be non-null, and a missing segment, music or id yields the empty
        // string.
        MusicSegmentInfo musicSegmentInfo = this.previewInfo.musicSegment;
        if (musicSegmentInfo == null || (music = musicSegmentInfo.music) == null || (musicId = music.musicId) == null) {
            return "";
        }
        return musicId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DraftContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((DraftContext) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array as its varargs, so the hash combines the fourteen field
        // values, consistent with equals.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("DraftContext:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The first seven fields have no presence flag: creativeInfo, previewInfo, coverInfo and
        // publishTitleInfo are written by calling them directly and must be non-null, while
        // writeParcelable records the class of the other three, or a null marker for a missing
        // one.
        this.creativeInfo.writeToParcel(parcel, 0);
        parcel.writeParcelable(this.baseMobParams, flags);
        parcel.writeParcelable(this.draftInfo, flags);
        this.previewInfo.writeToParcel(parcel, 0);
        this.coverInfo.writeToParcel(parcel, 0);
        parcel.writeParcelable(this.publishSetting, flags);
        this.publishTitleInfo.writeToParcel(parcel, 0);
        // Each optional context is written as 1 followed by its own data, or as 0 alone when null;
        // DraftContextCreator must read back the same order and flags.
        StickerContext sticker = this.stickerContext;
        if (sticker != null) {
            parcel.writeInt(1);
            sticker.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        FilterContext filter = this.filterContext;
        if (filter != null) {
            parcel.writeInt(1);
            filter.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        DuetContext duet = this.duetContext;
        if (duet != null) {
            parcel.writeInt(1);
            duet.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        EffectsContext effects = this.effectsContext;
        if (effects != null) {
            parcel.writeInt(1);
            effects.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        ExtraCreationContext extraCreation = this.extraCreationContext;
        if (extraCreation != null) {
            parcel.writeInt(1);
            extraCreation.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        MarketplaceContext marketplace = this.marketplaceContext;
        if (marketplace != null) {
            parcel.writeInt(1);
            marketplace.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        ExtractFrameInfo extractFrame = this.extractFrameInfo;
        if (extractFrame != null) {
            parcel.writeInt(1);
            extractFrame.writeToParcel(parcel, 0);
            // The early return skips the trailing 0, so exactly one flag is written for the last
            // context.
            return;
        }
        parcel.writeInt(0);
    }
}
