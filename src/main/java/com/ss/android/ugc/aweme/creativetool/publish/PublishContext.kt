package com.ss.android.ugc.aweme.creativetool.publish

import android.os.Parcel
import android.os.Parcelable
import app.feed.MediaType
import app.feed.PublishContextCreator
import app.feed.PublishSettingUtils
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext

/**
 * Only editPreviewInfo is required. The default mobParams captures the current time when each
 * instance is built.
 */
class PublishContext(
    var cover: CoverInfo = CoverInfo(),
    var creativeInfo: CreativeInfo = CreativeInfo(),
    var mobParams: AVBaseMobParams =
        AVBaseMobParams("", "", "", System.currentTimeMillis(), false),
    var setting: PublishSetting = PublishSetting(),
    var titleInfo: PublishTitleInfo = PublishTitleInfo(),
    var compileInfo: PublishCompileInfo = PublishCompileInfo("", "", "", "", true),
    var serviceParams: PublishServiceParams = PublishServiceParams(),
    var publishMobParams: PublishMobParams = PublishMobParams(),
    var extraCreationContext: ExtraCreationContext? = null,
    val editPreviewInfo: EditPreviewInfo,
    val stickerContext: StickerContext? = null,
    val filterContext: FilterContext? = null,
    val effectsContext: EffectsContext? = null,
    val duetContext: DuetContext? = null,
    val extractFrameInfo: ExtractFrameInfo? = null,
    var marketplaceContext: MarketplaceContext? = null,
    var publishAwemeContext: PublishAwemeContext? = null
) : Parcelable, IPreviewPageData {

    /**
     * Field order here must match the read order in PublishContextCreator, since a Parcel holds no
     * field names. Adding, removing or reordering a write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cover.writeToParcel(parcel, 0)
        creativeInfo.writeToParcel(parcel, 0)
        // mobParams, setting and compileInfo go through writeParcelable, which also records the
        // class, so they must be read back with readParcelable rather than a direct constructor.
        parcel.writeParcelable(mobParams, flags)
        parcel.writeParcelable(setting, flags)
        titleInfo.writeToParcel(parcel, 0)
        parcel.writeParcelable(compileInfo, flags)
        serviceParams.writeToParcel(parcel, 0)
        publishMobParams.writeToParcel(parcel, 0)
        // Nullable fields are written as a 1/0 presence flag followed by the payload only when the
        // flag is 1, so the reader must check the flag before reading.
        extraCreationContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // editPreviewInfo is non-null, so it is written without a presence flag.
        editPreviewInfo.let {
            it.writeToParcel(parcel, 0)
        }
        stickerContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        filterContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        effectsContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        duetContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        extractFrameInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        marketplaceContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        publishAwemeContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Mode 3 marks a photo creation
    fun getMediaType(): MediaType =
        if (creativeInfo.originalMode == 3) {
            MediaType.TYPE_PHOTO
        } else {
            MediaType.TYPE_VIDEO
        }

    /**
     * An explicitly set publishAwemeContext wins; otherwise one is built from setting on each
     * call.
     */
    fun getAwemeContext(): PublishAwemeContext =
        publishAwemeContext ?: PublishSettingUtils.toAwemeContext(setting)

    /**
     * 是否是原声
     */
    val isOriginalMusic: Boolean
        get() {
            // A non-null duetContext alone decides the result, even when its music is missing or
            // not original. The edit preview's music segment is checked only when there is no
            // duet.
            return duetContext?.let {
                //合拍优先看合拍视频
                it.duetItem.music?.isOriginalSound == true
            } ?: editPreviewInfo.musicSegment?.music?.isOriginalSound == true
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishContext> = PublishContextCreator()
    }
}
