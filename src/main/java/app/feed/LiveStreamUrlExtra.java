/*
 * Holds live encoding and push settings that Gson reads from a stream URL payload. The class has
 * an implicit no-argument constructor, so the field initializers remain as defaults for any absent
 * key: 360 wide by 640 high at 15 fps, bitrates 200, 500 and 800, and a 2 second I-frame interval
 * with B-frames on.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStreamUrlExtra implements Serializable {
    @SerializedName(value = "ngb_push_url")
    public String ngbPushUrl = "";
    @SerializedName(value = "ngb_push_url_postfix")
    public String ngbPushUrlPostfix = "";
    // 编码高
    @SerializedName(value = "height")
    public int height = 640;
    // 编码宽
    @SerializedName(value = "width")
    public int width = 360;
    // 最小码率
    @SerializedName(value = "min_bitrate")
    public int minBitrate = 200;
    // 默认码率
    @SerializedName(value = "default_bitrate")
    public int defaultBitrate = 500;
    // 最大码率
    @SerializedName(value = "max_bitrate")
    public int maxBitrate = 800;
    // 视频编码级别
    @SerializedName(value = "video_profile")
    public int videoProfile = 1;
    // 是否使用硬编码
    @SerializedName(value = "hardware_encode")
    public boolean hardwareEncode;
    // 码率自适应策略
    @SerializedName(value = "bitrate_adapt_strategy")
    public int bitrateAdaptStrategy;
    // 采集帧率
    @SerializedName(value = "fps")
    public int fps = 15;
    // 主播推流开启链麦profile
    @SerializedName(value = "anchor_interact_profile")
    public int anchorInteractProfile;
    //观众端使用的 link mic sdk Profile
    @SerializedName(value = "audience_interact_profile")
    public int audienceInteractProfile;
    //超分
    @SerializedName(value = "super_resolution")
    public SuperResolutionConfig superResolution;

    // I 帧间隔时间，单位s
    @SerializedName(value = "gop_sec")
    public float gopSec = 2;
    //GOP内是否开启B帧
    @SerializedName(value = "bframe_enable")
    public boolean bframeEnable = true;
    /**
     * Unlike most fields, these two have no initializer, so they default to false.
     */
    @SerializedName(value = "roi")
    public boolean roi;
    @SerializedName(value = "sw_roi")
    public boolean swRoi;

    /**
     * Prints some values under labels that differ from the field names, such as profile for
     * videoProfile and srConfig for superResolution. It always prints previewWidth and
     * previewHeight as 0, since the class has no such fields.
     */
    @Override
    public String toString() {
        return "LiveStreamUrlExtra{" +
                "ngbPushUrl='" + ngbPushUrl + '\'' +
                ", ngbPushUrlPrefix='" + ngbPushUrlPostfix + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", minBitrate=" + minBitrate +
                ", defaultBitrate=" + defaultBitrate +
                ", maxBitrate=" + maxBitrate +
                ", profile=" + videoProfile +
                ", hardwareEncode=" + hardwareEncode +
                ", bitrateAdaptStrategy=" + bitrateAdaptStrategy +
                ", fps=" + fps +
                ", anchorInteractProfile=" + anchorInteractProfile +
                ", audienceInteractProfile=" + audienceInteractProfile +
                ", srConfig=" + superResolution +
                ", gopSec=" + gopSec +
                ", enableBFrame=" + bframeEnable +
                ", isRoi=" + roi +
                ", isSwRoi=" + swRoi +
                ", previewWidth=0" +
                ", previewHeight=0" +
                '}';
    }
}
