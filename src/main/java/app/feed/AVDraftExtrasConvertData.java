/*
 * Holds the extra draft settings of a creation as a Gson-mapped bean, with each public field bound
 * to a JSON key by @SerializedName. The constructor gives every field a starting value, including
 * a fresh random creationId and a default preview info. Equality, hashing and the text form all
 * read one array built by fieldValues, so they work on the same fields in the same order. Because
 * creationId is random, two instances built by the constructor differ until that field is set to
 * match.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.model.adapter.EditPreviewInfoConvertData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.model.adapter.MultiEditVideoStatusRecordDataConvertData;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class AVDraftExtrasConvertData {
    /**
     * Starts as a random UUID string, which by itself makes freshly built instances differ under
     * equals and hashCode.
     */
    @SerializedName("creationId")
    public String creationId;
    @SerializedName("shootWay")
    public String shootWay;
    @SerializedName("shoot_enter_from")
    public String shootEnterFrom;
    @SerializedName("isMultiVideo")
    public boolean multiVideo;
    @SerializedName("is_fast_import")
    public boolean fastImport;
    @SerializedName("videoCoverPath")
    public String videoCoverPath;
    @SerializedName("videoOutWidth")
    public int videoOutWidth;
    @SerializedName("videoOutHeight")
    public int videoOutHeight;
    /**
     * The constructor sets this to "original"; other values arrive only when a draft is read or
     * the field is assigned.
     */
    @SerializedName("musicOrigin")
    public String musicOrigin;
    @SerializedName("multi_edit_video_data")
    public MultiEditVideoStatusRecordDataConvertData multiEditVideoData;
    @SerializedName("preview_info")
    public EditPreviewInfoConvertData previewInfo;
    @SerializedName("isMuted")
    public boolean muted;
    @SerializedName("current_prop_from")
    public List<PropItemModel> currentPropFrom;
    @SerializedName("from_prop_id")
    public String fromPropId;
    @SerializedName("cover_info")
    public CoverInfo coverInfo;
    @SerializedName("create_anchor_info")
    public List<CreateAnchorInfo> createAnchorInfos;
    @SerializedName("infoStickerModel")
    public InfoStickerModelConvert infoStickerModel;
    @SerializedName("filter_local_path")
    public String filterLocalPath;
    @SerializedName("selectedFilterId")
    public String selectedFilterId;
    @SerializedName("audio_recorder_param")
    public AudioRecorderParam audioRecorderParam;
    @SerializedName("video_tab")
    public String videoTab;
    /**
     * Boxed, so unlike the int fields it can hold null; the constructor starts it at 0.
     */
    @SerializedName("draft_time_effect_start_point")
    public Integer draftTimeEffectStartPoint;
    @SerializedName("duet_context")
    public DuetContext duetContext;
    @SerializedName("filter_context")
    public FilterContext filterContext;
    @SerializedName("content_type")
    public String contentType;
    /**
     * These Boolean fields are boxed, but the constructor starts them at false rather than null.
     */
    @SerializedName("music_looper_play")
    public Boolean musicLooperPlay;
    @SerializedName("is_mix")
    public Boolean isMix;
    @SerializedName("extra_creation_context")
    public ExtraCreationContext extraCreationContext;
    @SerializedName("is_new_music")
    public Boolean isNewMusic;
    @SerializedName("enable_market_place")
    public Boolean enableMarketPlace;
    @SerializedName("marketplace_context")
    public MarketplaceContext marketplaceContext;
    @SerializedName("extract_frameinfo")
    public ExtractFrameInfo extractFrameInfo;

    public AVDraftExtrasConvertData(byte ignored) {
        // A version-4 UUID string of 36 characters, hex digits and hyphens, generated anew on each
        // construction.
        String string = UUID.randomUUID().toString();
        // The arguments are positional: an empty list, 720, 1280, two zero longs, null and an
        // empty string; EditPreviewInfoConvertData defines what each one means.
        EditPreviewInfoConvertData editPreviewInfoConvertData = new EditPreviewInfoConvertData(EmptyList.INSTANCE, 720, 1280, 0L, 0L, null, "");
        // All the Boolean and Integer fields set below share this one boxed false and this one
        // boxed zero.
        Boolean bool = false;
        Integer num = 0;
        this.creationId = string;
        this.shootWay =  "";
        this.shootEnterFrom =  "";
        this.multiVideo = false;
        this.fastImport = false;
        this.videoCoverPath = "";
        this.videoOutWidth = 0;
        this.videoOutHeight = 0;
        this.musicOrigin = "original";
        this.multiEditVideoData = null;
        this.previewInfo = editPreviewInfoConvertData;
        this.muted = false;
        this.currentPropFrom = null;
        this.fromPropId = null;
        this.coverInfo = null;
        this.createAnchorInfos = null;
        this.infoStickerModel = null;
        this.filterLocalPath = "";
        this.selectedFilterId = "";
        this.audioRecorderParam = null;
        this.videoTab = null;
        this.draftTimeEffectStartPoint = num;
        this.duetContext = null;
        this.filterContext = null;
        this.contentType = null;
        this.musicLooperPlay = bool;
        this.isMix = bool;
        this.extraCreationContext = null;
        this.isNewMusic = bool;
        this.enableMarketPlace = bool;
        this.marketplaceContext = null;
        this.extractFrameInfo = null;
    }

    /**
     * This order drives equals, hashCode and toString together. A new field takes part in none of
     * them until it is added here, and the format string in toString then needs one more
     * placeholder.
     */
    private Object[] fieldValues() {
        return new Object[]{this.creationId, this.shootWay, this.shootEnterFrom, this.multiVideo, this.fastImport, this.videoCoverPath, this.videoOutWidth, this.videoOutHeight, this.musicOrigin, this.multiEditVideoData, this.previewInfo, this.muted, this.currentPropFrom, this.fromPropId, this.coverInfo, this.createAnchorInfos, this.infoStickerModel, this.filterLocalPath, this.selectedFilterId, this.audioRecorderParam, this.videoTab, this.draftTimeEffectStartPoint, this.duetContext, this.filterContext, this.contentType, this.musicLooperPlay, this.isMix, this.extraCreationContext, this.isNewMusic, this.enableMarketPlace, this.marketplaceContext, this.extractFrameInfo};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AVDraftExtrasConvertData)) {
            return false;
        }
        // Passes the other instance's array first and this one's second; primitive fields appear
        // here as boxed values.
        return FormatUtils.arrayEquals(((AVDraftExtrasConvertData) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the result equals Arrays.hashCode
        // over the 32 field values.
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        // Each %s takes the next value in fieldValues order.
        return FormatUtils.format("AVDraftExtrasConvertData:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
