/*
 * Holds everything a creation carries into publishing, and moves it between Android components as
 * a Parcel. The primary constructor gives most parts defaults, and a second constructor lets Java
 * callers choose defaults by bit mask. writeToParcel writes the fields in a fixed order, with an
 * int marker before each nullable part. CREATOR, built by PublishContextCreator, rebuilds an
 * instance from that Parcel and must read in the same order. Derived views give the media type, an
 * aweme context that falls back to the publish setting, and whether the music is original sound.
 */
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
 * editPreviewInfo is the only parameter with no default, so every caller must supply it. The val
 * parts are fixed once the object is built, while the var parts can be replaced later.
 */
class PublishContext(
    @JvmField var cover: CoverInfo = CoverInfo(),
    @JvmField var creativeInfo: CreativeInfo = CreativeInfo(),
    @JvmField var mobParams: AVBaseMobParams =
        AVBaseMobParams("", "", "", System.currentTimeMillis(), false),
    @JvmField var setting: PublishSetting = PublishSetting(),
    @JvmField var titleInfo: PublishTitleInfo = PublishTitleInfo(),
    @JvmField var compileInfo: PublishCompileInfo = PublishCompileInfo("", "", "", "", true),
    @JvmField var serviceParams: PublishServiceParams = PublishServiceParams(),
    @JvmField var publishMobParams: PublishMobParams = PublishMobParams(),
    @JvmField var extraCreationContext: ExtraCreationContext? = null,
    @JvmField val editPreviewInfo: EditPreviewInfo,
    @JvmField val stickerContext: StickerContext? = null,
    @JvmField val filterContext: FilterContext? = null,
    @JvmField val effectsContext: EffectsContext? = null,
    @JvmField val duetContext: DuetContext? = null,
    @JvmField val extractFrameInfo: ExtractFrameInfo? = null,
    @JvmField var marketplaceContext: MarketplaceContext? = null,
    @JvmField var publishAwemeContext: PublishAwemeContext? = null
) : Parcelable, IPreviewPageData {

    /**
     * Java form of the defaults, without extraCreationContext and publishAwemeContext: each set bit
     * i of mask gives primary parameter i its default.
     */
    constructor(cover: CoverInfo?, creativeInfo: CreativeInfo?, mobParams: AVBaseMobParams?, setting: PublishSetting?, titleInfo: PublishTitleInfo?, compileInfo: PublishCompileInfo?, serviceParams: PublishServiceParams?, publishMobParams: PublishMobParams?, editPreviewInfo: EditPreviewInfo, stickerContext: StickerContext?, filterContext: FilterContext?, effectsContext: EffectsContext?, duetContext: DuetContext?, extractFrameInfo: ExtractFrameInfo?, marketplaceContext: MarketplaceContext?, mask: Int) : this(
        if (mask and 1 != 0) CoverInfo() else cover!!,
        if (mask and 2 != 0) CreativeInfo() else creativeInfo!!,
        if (mask and 4 != 0) AVBaseMobParams("", "", "", System.currentTimeMillis(), false) else mobParams!!,
        if (mask and 8 != 0) PublishSetting() else setting!!,
        if (mask and 16 != 0) PublishTitleInfo() else titleInfo!!,
        if (mask and 32 != 0) PublishCompileInfo("", "", "", "", true) else compileInfo!!,
        if (mask and 64 != 0) PublishServiceParams() else serviceParams!!,
        if (mask and 128 != 0) PublishMobParams() else publishMobParams!!,
        null, editPreviewInfo,
        if (mask and 1024 != 0) null else stickerContext,
        if (mask and 2048 != 0) null else filterContext,
        if (mask and 4096 != 0) null else effectsContext,
        if (mask and 8192 != 0) null else duetContext,
        if (mask and 16384 != 0) null else extractFrameInfo,
        if (mask and 32768 != 0) null else marketplaceContext,
        null
    )

    /**
     * Most parts write themselves straight into the parcel with flags 0. mobParams, setting and
     * compileInfo go through writeParcelable instead, which also records their class, so the
     * reader must use the matching read call for each part. For example, a context with only
     * stickerContext set writes 0 for extraCreationContext, then editPreviewInfo, then 1 and the
     * sticker data, and then 0 six times.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cover.writeToParcel(parcel, 0)
        creativeInfo.writeToParcel(parcel, 0)
        parcel.writeParcelable(mobParams, flags)
        parcel.writeParcelable(setting, flags)
        titleInfo.writeToParcel(parcel, 0)
        parcel.writeParcelable(compileInfo, flags)
        serviceParams.writeToParcel(parcel, 0)
        publishMobParams.writeToParcel(parcel, 0)
        // Writes 1 followed by the object, or a lone 0 when it is null, so the reader knows
        // whether an object follows.
        extraCreationContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // editPreviewInfo is never null, so it is written with no presence marker.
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
        // publishAwemeContext is written last, so it must also be the last part read back.
        publishAwemeContext?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    /**
     * Reports no special objects, such as file descriptors, in the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Mode 3 marks a photo creation
    fun getMediaType(): MediaType =
        if (creativeInfo.originalMode == 3) {
            MediaType.TYPE_PHOTO
        } else {
            // Every originalMode value other than 3 counts as video.
            MediaType.TYPE_VIDEO
        }

    /**
     * An explicitly set publishAwemeContext takes priority. Otherwise a context is derived from
     * setting on each call and is not stored in publishAwemeContext.
     */
    fun getAwemeContext(): PublishAwemeContext =
        publishAwemeContext ?: PublishSettingUtils.toAwemeContext(setting)

    /** getMediaType() as a property. */
    val mediaType: MediaType
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getMediaType() function,
         * which has the same name and signature.
         */
        @JvmName("mediaTypeProperty") get() = getMediaType()

    /** getAwemeContext() as a property; setting it sets publishAwemeContext. */
    var awemeContext: PublishAwemeContext
        /**
         * Renamed for the same reason, to avoid a clash with getAwemeContext().
         */
        @JvmName("awemeContextProperty") get() = getAwemeContext()
        set(value) {
            publishAwemeContext = value
        }

    /**
     * 是否是原声
     */
    val isOriginalMusic: Boolean
        get() {
            // When a duet is present, its music alone decides the result. The let block yields
            // false rather than null when the duet has no music, so the elvis never falls back to
            // editPreviewInfo. For example, duet music null and original edit music gives false.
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
