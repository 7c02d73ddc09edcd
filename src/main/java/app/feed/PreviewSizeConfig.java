/*
 * Derives recording sizes and bitrate from layered settings. getVideoSize starts from the
 * video_size string and lets the video_size_category entry chosen by video_size_index replace it.
 * It falls back to 576x1024 and lifts a width of 576 to 720x1280 when HevcHighResolutionConfig is
 * enabled and CodecUtil.supportsHighResolution() holds. getBitrateScale picks a bitrate the same
 * way from video_bitrate and its category list. getCameraPreviewSize parses the
 * ve_camera_preview_size JSON, with 720x1280 as the fallback.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.common.ab.PreviewSize;

import java.util.List;

import kotlin.text.Regex;

public final class PreviewSizeConfig {

    public PreviewSizeConfig() {
    }

    public static int[] getVideoSize() {
        String videoSizeString = VideoSizeSettingConfig.getVideoSizeSetting();
        int[] videoSizeArray = parseVideoSize(videoSizeString);
        LayeredConfigManager.getInstance();
        int videoSizeIndex = LayeredConfigManager.getInt(true,"video_size_index", 0);
        List videoSizeListSetting = VideoSizeCategoryConfig.getVideoSizeCategory();
        // The indexed entry replaces the base size only if it parses to exactly two numbers: index
        // 1 over ["540x960","720x1280"] gives {720,1280}, while index 2 keeps the video_size
        // result.
        if (!videoSizeListSetting.isEmpty() && videoSizeIndex < videoSizeListSetting.size()) {
            int[] videoSizeArrayTry = parseVideoSize((String) videoSizeListSetting.get(videoSizeIndex));
            if (videoSizeArrayTry != null) {
                videoSizeArray = videoSizeArrayTry;
            }
        }
        if (videoSizeArray == null) {
            videoSizeArray = new int[]{576, 1024};
        }
        // Only a width of exactly 576 is lifted, whether it came from a setting or from the
        // fallback; the height is not checked, so 576x960 also becomes 720x1280.
        if (HevcHighResolutionConfig.isEnabled()
            && videoSizeArray[0] == 576 && CodecUtil.supportsHighResolution()) {
            videoSizeArray = new int[]{720, 1280};
            LevelFilteredLogger.info("RecordAB , use high resolution");
        }
        return videoSizeArray;
    }

    /**
     * Splits on the literal x and parses each part: "720x1280" gives {720,1280}, while "720",
     * "720x1280x1" or "abcx1" give null.
     */
    public static int[] parseVideoSize(String videoSizeString) {
        if (TextUtils.isEmpty(videoSizeString)) {
            return null;
        }
        int[] videoSizeArray = new int[0];
        try {
            String[] videoSizeSplit = (String[]) (new Regex("x")).split(videoSizeString, 0).toArray(new String[0]);
            int[] parsed = new int[videoSizeSplit.length];
            for (int i = 0; i < videoSizeSplit.length; i++) {
                parsed[i] = Integer.parseInt(videoSizeSplit[i]);
            }
            videoSizeArray = parsed;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A parse failure leaves the empty array, so this length check also turns errors into
        // null.
        if (videoSizeArray.length != 2) {
            return null;
        }
        return videoSizeArray;
    }

    /**
     * Same selection as VideoEncodeConfig.getEncodeBitrate but unscaled: a nonzero category entry
     * at the index replaces video_bitrate, and a 0 entry keeps it.
     */
    public static float getBitrateScale() {
        float bitrate = VideoBitrateConfig.getVideoBitrate();
        int index = VideoBitrateCategoryIndex.getBitrateCategoryIndex();
        List categories = VideoBitrateCategory.getBitrateCategory();
        if (!categories.isEmpty() && index < categories.size()) {
            float categoryBitrate = ((Number) categories.get(index)).floatValue();
            if (categoryBitrate != 0.0F) {
                bitrate = categoryBitrate;
            }
        }
        return bitrate;
    }

    public static PreviewSize getCameraPreviewSize() {
        LayeredConfigManager.getInstance();
        final String previewSizeString = LayeredConfigManager.getString("ve_camera_preview_size", "");
        PreviewSize previewSize = null;
        // An empty or null setting skips Gson and returns the 720x1280 default directly.
        boolean isEmpty = previewSizeString == null || previewSizeString.length() == 0;
        if (isEmpty) {
            return new PreviewSize(720, 1280);
        }
        String jsonString = previewSizeString;
        try {
            previewSize = JsonUtils.getGson().fromJson(jsonString, PreviewSize.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Malformed JSON, which is caught above, and a JSON null both leave previewSize null and
        // fall back to 720x1280.
        return previewSize == null ? (new PreviewSize(720, 1280)) : previewSize;
    }
}
