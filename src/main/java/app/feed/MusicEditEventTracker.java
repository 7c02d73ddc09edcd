/*
 * Static helpers on an interface build analytics events for music selection and editing, alongside
 * one abstract trackEvent callback for implementers. Each helper copies the creation id, shoot way
 * and screen context from its arguments, then adds event-specific keys. Optional values are
 * dropped when they are null, empty or not positive. Arguments read directly, such as creativeInfo
 * and the mob params, must be non-null or a NullPointerException follows. Only the replace-music
 * context, the boxed numbers and a few nested preview or music objects are checked first.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;

import java.util.List;

/**
 * Tracker for event.
 * Builds analytics events for the music and edit screens. Each method fills a fresh EventParams
 * and hands its map to EventRecordLogger under a fixed event name, so the name strings must stay
 * exactly as they are.
 */
public interface MusicEditEventTracker {

    /**
     * Track event.
     *
     * @param category category of event.
     * @param tag tag of event.
     * @param label label of event.
     */
    public void trackEvent(String category, String tag, long label);

    /**
     * Status and error code are sent whenever given, even as 0, while the four durations are sent
     * only when above 0. For example, duration 0 and extractFrameDuration 350 yield only
     * extract_frame_duration=350. The type is sent whenever it is non-null, even if empty.
     */
    public static void reportMusicRecommendFetch(CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, int step, Integer status, Integer errorCode, Long duration, String type, Long extractFrameDuration, Long uploadFrameDuration, Long fetchMusicDuration) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("content_source", CreativeInfoUtils.getSourceType(creativeInfo));
        eventParams.put("content_type", CreativeInfoUtils.getCreativeType(creativeInfo));
        eventParams.put("enter_from", enterFrom);
        eventParams.put("step", step);
        if (status != null) {
            eventParams.put("status",  status.intValue());
        }
        if (errorCode != null) {
            eventParams.put("error_code", errorCode.intValue());
        }
        if (duration != null && duration.longValue() > 0) {
            eventParams.put("duration", duration.longValue());
        }
        if (type != null) {
            eventParams.put("type", type);
        }
        if (extractFrameDuration != null && extractFrameDuration.longValue() > 0) {
            eventParams.put("extract_frame_duration", extractFrameDuration.longValue());
        }
        if (uploadFrameDuration != null && uploadFrameDuration.longValue() > 0) {
            eventParams.put("upload_frame_duration", uploadFrameDuration.longValue());
        }
        if (fetchMusicDuration != null && fetchMusicDuration.longValue() > 0) {
            eventParams.put("fetch_music_duration", fetchMusicDuration.longValue());
        }
        EventRecordLogger.sendEvent("tool_performance_music_recommend_fetch", eventParams.map);
    }

    /**
     * Sends the count of music shown in a tab; number goes out as given, including 0.
     */
    public static void reportMusicTabMusicNum(CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, String tabName, int number) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("content_source", CreativeInfoUtils.getSourceType(creativeInfo));
        eventParams.put("content_type", CreativeInfoUtils.getCreativeType(creativeInfo));
        eventParams.put("enter_from", enterFrom);
        eventParams.put("tab_name", tabName);
        eventParams.put("number", number);
        EventRecordLogger.sendEvent("music_tab_music_num", eventParams.map);
    }

    /**
     * group_id is filled from the replace context's musicTitle, and only when the context exists
     * and the title is not empty. The same rule repeats in several helpers below.
     */
    public static void reportEnterMusicTab(CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, String tabName, ReplaceMusicContext replaceMusicContext) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("tab_name", tabName);
        if (replaceMusicContext != null && CharSequenceSearchUtils.INSTANCE.isNotEmpty(replaceMusicContext.musicTitle)) {
            eventParams.put("group_id", replaceMusicContext.musicTitle);
        }
        EventRecordLogger.sendEvent("enter_music_tab", eventParams.map);
    }

    /**
     * musicSegmentInfo and its music must be non-null, since music_id is read here without a
     * check, unlike in reportAddMusic.
     */
    public static void reportEditMusic(MusicSegmentInfo musicSegmentInfo, CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, ReplaceMusicContext replaceMusicContext, String musicEditedFrom) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("music_id", musicSegmentInfo.music.musicId);
        eventParams.put("music_edited_from", musicEditedFrom);
        if (replaceMusicContext != null && CharSequenceSearchUtils.INSTANCE.isNotEmpty(replaceMusicContext.musicTitle)) {
            eventParams.put("group_id", replaceMusicContext.musicTitle);
        }
        EventRecordLogger.sendEvent("edit_music", eventParams.map);
    }

    /**
     * Unlike the other helpers, every music-dependent key here is guarded.
     */
    public static void reportAddMusic(MusicSegmentInfo musicSegmentInfo, CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, String clickFrom, String musicPageType, Integer creationDuration, ReplaceMusicContext replaceMusicContext, EditPreviewInfo editPreviewInfo) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("click_from", clickFrom);
        eventParams.put("music_page_type", musicPageType);
        eventParams.put("content_source", CreativeInfoUtils.getSourceType(creativeInfo));
        eventParams.put("content_type", CreativeInfoUtils.getCreativeType(creativeInfo));
        // pic_cnt is added only when isMode3Enabled is true, and becomes 0 when the preview, album
        // or image list is missing.
        if (creativeInfo.isMode3Enabled()) {
            ImageAlbumData imageAlbumData;
            List<ImageData> imageList;
            eventParams.put("pic_cnt", editPreviewInfo != null && (imageAlbumData = editPreviewInfo.imageAlbumData) != null && (imageList = imageAlbumData.imageList) != null ? imageList.size() : 0);
        }
        // Music keys are added only when a music id is present and not empty. As a worked trim,
        // start 2000 and end 17000 give is_edited_music 1 and new_music_duration 15000. Start 0
        // gives is_edited_music 0 whatever the end.
        if (CharSequenceSearchUtils.INSTANCE.isNotEmpty(musicSegmentInfo != null && musicSegmentInfo.music != null ? musicSegmentInfo.music.musicId : null) && musicSegmentInfo != null) {
            eventParams.put("music_id", musicSegmentInfo.music.musicId);
            eventParams.put("is_edited_music", musicSegmentInfo.getTrimInfo().start > 0 ? 1 : 0);
            eventParams.put("new_music_duration", musicSegmentInfo.getTrimInfo().end - musicSegmentInfo.getTrimInfo().start);
            eventParams.put("original_music_duration", musicSegmentInfo.getMusicDuration());
            // creation_duration is sent only alongside the music keys, so a known duration without
            // a music id is dropped.
            if (creationDuration != null) {
                eventParams.put("creation_duration", creationDuration.intValue());
            }
        }
        if (replaceMusicContext != null && CharSequenceSearchUtils.INSTANCE.isNotEmpty(replaceMusicContext.musicTitle)) {
            eventParams.put("group_id", replaceMusicContext.musicTitle);
        }
        EventRecordLogger.sendEvent("add_music", eventParams.map);
    }

    /**
     * Every value comes from the edit context, and enter_from is fixed to the edit page name.
     * editContext, along with its creativeInfo, mobParams and previewInfo, must be non-null.
     */
    public static void reportClickSwitchButton(EditContext editContext, String toMode) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", editContext.creativeInfo.creationId);
        eventParams.put("shoot_way", editContext.mobParams.shootWay);
        eventParams.put("enter_from", "video_edit_page");
        eventParams.put("content_type", CreativeInfoUtils.getCreativeType(editContext.creativeInfo));
        eventParams.put("content_source", CreativeInfoUtils.getSourceType(editContext.creativeInfo));
        eventParams.put("is_multi_content", editContext.previewInfo.getSegmentMode());
        eventParams.put("to_mode", toMode);
        // pic_cnt appears only for photo previews, and a missing album or image list counts as 0.
        if (editContext.previewInfo.isPhotoPreview()) {
            ImageAlbumData imageAlbumData = editContext.previewInfo.imageAlbumData;
            List<ImageData> imageList;
            int size = (imageAlbumData == null || (imageList = imageAlbumData.imageList) == null) ? 0 : imageList.size();
            eventParams.put("pic_cnt", size);
        }
        EventRecordLogger.sendEvent("click_switch_btn", eventParams.map);
    }

    /**
     * Records a favourited song; aVMusic must be non-null because its id is read directly.
     */
    public static void reportFavouriteSong(AVMusic aVMusic, CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, ReplaceMusicContext replaceMusicContext) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("music_id", aVMusic.musicId);
        if (replaceMusicContext != null && CharSequenceSearchUtils.INSTANCE.isNotEmpty(replaceMusicContext.musicTitle)) {
            eventParams.put("group_id", replaceMusicContext.musicTitle);
        }
        EventRecordLogger.sendEvent("favourite_song", eventParams.map);
    }

    /**
     * Carries both where the music was selected from and where it was edited from, plus the
     * optional group_id.
     */
    public static void reportSelectMusic(AVMusic aVMusic, CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, String musicSelectedFrom, ReplaceMusicContext replaceMusicContext, String musicEditedFrom) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("music_id", aVMusic.musicId);
        eventParams.put("music_selected_from", musicSelectedFrom);
        eventParams.put("music_edited_from", musicEditedFrom);
        if (replaceMusicContext != null && CharSequenceSearchUtils.INSTANCE.isNotEmpty(replaceMusicContext.musicTitle)) {
            eventParams.put("group_id", replaceMusicContext.musicTitle);
        }
        EventRecordLogger.sendEvent("select_music", eventParams.map);
    }

    /**
     * No group_id is sent here, even when a replace-music context exists.
     */
    public static void reportMusicShow(AVMusic aVMusic, CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, String tabName, String musicFrom) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("music_id", aVMusic.musicId);
        eventParams.put("music_from", musicFrom);
        eventParams.put("tab_name", tabName);
        EventRecordLogger.sendEvent("music_show", eventParams.map);
    }

    /**
     * Needs no creation context: only the fixed enter_from and the given group id are sent, and a
     * null groupId is passed to EventParams as is.
     */
    public static void reportReplaceMutedMusicFinish(String groupId) {
        EventParams eventParams = new EventParams();
        eventParams.put("enter_from", "video_edit_page");
        eventParams.put("group_id", groupId);
        EventRecordLogger.sendEvent("replace_muted_music_finish", eventParams.map);
    }

    /**
     * Uses the same keys and group_id rule as reportEnterMusicTab, but sends them under its own
     * event name.
     */
    public static void reportSwipeMusicPage(CreativeInfo creativeInfo, AVBaseMobParams aVBaseMobParams, String enterFrom, String tabName, ReplaceMusicContext replaceMusicContext) {
        EventParams eventParams = new EventParams();
        eventParams.put("creation_id", creativeInfo.creationId);
        eventParams.put("shoot_way", aVBaseMobParams.shootWay);
        eventParams.put("enter_from", enterFrom);
        eventParams.put("tab_name", tabName);
        if (replaceMusicContext != null && CharSequenceSearchUtils.INSTANCE.isNotEmpty(replaceMusicContext.musicTitle)) {
            eventParams.put("group_id", replaceMusicContext.musicTitle);
        }
        EventRecordLogger.sendEvent("swip_emusic_page", eventParams.map);
    }

    /**
     * Each of the last three helpers sends one caller-supplied key and no creation context.
     */
    public static void reportStickerClick(String clickType) {
        EventParams eventParams = new EventParams();
        eventParams.put("click_type", clickType);
        EventRecordLogger.sendEvent("sticker_click", eventParams.map);
    }

    public static void reportTextClick(String clickType) {
        EventParams eventParams = new EventParams();
        eventParams.put("click_type", clickType);
        EventRecordLogger.sendEvent("text_click", eventParams.map);
    }

    public static void reportDeleteEdit(String deleteType) {
        EventParams eventParams = new EventParams();
        eventParams.put("delete_type", deleteType);
        EventRecordLogger.sendEvent("delete_edit", eventParams.map);
    }
}
