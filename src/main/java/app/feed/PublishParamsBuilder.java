/*
 * Fills a string-to-string request map with publish parameters taken from a PublishContext and, in
 * photo mode, from the upload result. The single method walks content type, duet, anchors, music,
 * challenges, title, privacy, marketplace and segment data, serializing nested values as JSON
 * through Gson or org.json. It then derives an aweme_type code from the creation mode and writes
 * volume levels. Most keys are added only when their source value is present, and the method can
 * also replace context.titleInfo and write into context.marketplaceContext, so callers see those
 * changes afterwards.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel;
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.ImagePostData;
import com.ss.android.ugc.aweme.creativetool.model.PhotoPostContent;
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel;
import com.ss.android.ugc.aweme.creativetool.publish.PublishAwemeContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorContentInfo;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;
import com.ss.android.ugc.aweme.sticker.data.FixCreateAnchorInfo;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PublishParamsBuilder {
    /**
     * Writes into the caller's map, so any key already present is overwritten. JSONException can
     * only come from the import_video_info block; a photo-mode image with a null uri throws
     * IllegalArgumentException before any key has been written.
     */
    public static final void fillPublishParams(PublishContext context, Map<String, String> map, UploadVideoResult uploadVideoResult) throws JSONException {
        int i;
        String str;
        String str2;
        List<ImagePostData> arrayList = new ArrayList();
        // Images keep upload order; a missing cover model yields cover data with a null uri and a
        // 0 by 0 size instead of failing.
        if (context.editPreviewInfo.isPhotoMode()) {
            for (ImageGroupModel imageGroupModel : uploadVideoResult.imageGroup) {
                String uri = imageGroupModel.uri;
                if (uri != null) {
                    arrayList.add(new ImagePostData(uri, imageGroupModel.width, imageGroupModel.height));
                } else {
                    throw new IllegalArgumentException("");
                }
            }
            ImageGroupModel imageGroupModel2 = uploadVideoResult.imageCoverModel;
            map.put("image_post_content", GsonHolder.getInstance().getGson().toJson(new PhotoPostContent(arrayList, new ImagePostData(imageGroupModel2 != null ? imageGroupModel2.uri : null, imageGroupModel2 != null ? imageGroupModel2.width : 0, imageGroupModel2 != null ? imageGroupModel2.height : 0), context.titleInfo.heading)));
        }
        map.put("new_sdk", "1");
        map.put("shoot_way", context.mobParams.shootWay);
        map.put("creation_id", context.creativeInfo.creationId);
        DuetContext duetContext = context.duetContext;
        if (duetContext != null) {
            // duet_layout is only sent when a layout item exists and its layout is non-null.
            map.put("duet_from", duetContext.duetItem.awemeId);
            DuetItemModel duetItemModel = duetContext.layoutItem;
            if (!(duetItemModel == null || duetItemModel.duetLayout == null)) {
                map.put("duet_layout", duetContext.layoutItem.duetLayout);
            }
        }
        // Any originalMode other than exactly 1 is sent as "0".
        map.put("original", String.valueOf(context.creativeInfo.originalMode == 1 ? 1 : 0));
        map.put("is_draft", String.valueOf(context.creativeInfo.isFromDraft));
        Collection<CreateAnchorInfo> collection = context.creativeInfo.createAnchorInfos;
        // The anchors are walked twice: once for the comma-joined sticker ids and once for the
        // anchor JSON.
        if (!(collection == null || collection.isEmpty())) {
            Iterable iterable = context.creativeInfo.createAnchorInfos;
            ArrayList arrayList2 = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // A cache miss becomes an empty entry, so positions still match the anchors; three
                // anchors with the middle one missing give "a,,c".
                String cachedEffectId = EffectIdCache.getCachedEffectId(((CreateAnchorInfo) it.next()).content.third_id, 1);
                if (cachedEffectId == null) {
                    cachedEffectId = "";
                }
                arrayList2.add(cachedEffectId);
            }
            map.put("stickers", CollectionReadUtils.joinToString((List) arrayList2, ",", null, null, 0, null, null, 62));
            Iterable iterable2 = context.creativeInfo.createAnchorInfos;
            ArrayList arrayList3 = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                CreateAnchorInfo createAnchorInfo = (CreateAnchorInfo) it2.next();
                int i2 = createAnchorInfo.type;
                String str3 = createAnchorInfo.keyword;
                String str4 = createAnchorInfo.url;
                String str5 = createAnchorInfo.language;
                CreateAnchorContentInfo createAnchorContentInfo = createAnchorInfo.content;
                // Unlike the sticker list, a cache miss here falls back to the raw third_id, and
                // the content is serialized to a JSON string nested inside each anchor object.
                String cachedEffectId2 = EffectIdCache.getCachedEffectId(createAnchorContentInfo.third_id, 1);
                if (cachedEffectId2 == null) {
                    cachedEffectId2 = createAnchorInfo.content.third_id;
                }
                arrayList3.add(new FixCreateAnchorInfo(i2, str3, str4, str5, AppGsonConverter.getInstance().toJson(new CreateAnchorContentInfo(createAnchorContentInfo.add_from, cachedEffectId2, createAnchorContentInfo.icon_url)), createAnchorInfo.iconUrl, createAnchorInfo.addTime));
            }
            map.put("anchors", AppGsonConverter.getInstance().toJson(arrayList3));
        }
        // Camera-shot content sends tab, camera position and, when set, the countdown as a
        // one-element list; other content sends the preview size instead.
        if (context.creativeInfo.originalMode == 1) {
            map.put("tab_name", context.creativeInfo.videoTab);
            map.put("camera", String.valueOf(context.creativeInfo.cameraPosition));
            Number countdown = context.creativeInfo.countDownMode;
            if (countdown != null) {
                map.put("countdown_list", MutableListUtils.listOf(new Integer[]{Integer.valueOf(countdown.intValue())}).toString());
            }
        } else {
            // Produces a single-element array such as [{"w":720,"h":1280}].
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("w", context.editPreviewInfo.previewConfig.previewWidth);
            jSONObject.put("h", context.editPreviewInfo.previewConfig.previewHeight);
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(jSONObject);
            map.put("import_video_info", jSONArray.toString());
        }
        // Only durations strictly above 60000 set the flag; otherwise the key is left out rather
        // than sent as "0".
        if (context.editPreviewInfo.getDuration() > 60000) {
            map.put("is_long_video", "1");
        }
        DuetContext duetContext2 = context.duetContext;
        // Music from the duet source item takes priority; the edit's own music segment is used
        // only when createSegmentInfo returns null.
        AVMusic music = null;
        if (duetContext2 != null) {
            AVDuetItem aVDuetItem = duetContext2.duetItem;
            if (aVDuetItem != null) {
                music = aVDuetItem.music;
            }
        }
        MusicSegmentInfo musicSegmentInfo = MusicInfoResolver.createSegmentInfo(music);
        if (musicSegmentInfo == null) {
            musicSegmentInfo = context.editPreviewInfo.musicSegment;
        }
        str = "original";
        // Empty author, title, album and category values are omitted, while the trim start and end
        // are always sent; music_selected_from falls back to "original" when musicOriginal is null
        // or empty.
        if (musicSegmentInfo != null) {
            map.put("music_id", musicSegmentInfo.music.musicId);
            if (musicSegmentInfo.music.author.length() > 0) {
                map.put("author", musicSegmentInfo.music.author);
            }
            if (musicSegmentInfo.music.name.length() > 0) {
                map.put("title", musicSegmentInfo.music.name);
            }
            if (musicSegmentInfo.music.album.length() > 0) {
                map.put("album", musicSegmentInfo.music.album);
            }
            map.put("music_begin_time", String.valueOf(musicSegmentInfo.getTrimInfo().start));
            map.put("music_end_time", String.valueOf(musicSegmentInfo.getTrimInfo().end));
            if (musicSegmentInfo.music.categoryId.length() > 0) {
                map.put("song_category_id", musicSegmentInfo.music.categoryId);
            }
            CharSequence charSequence = context.creativeInfo.musicOriginal;
            map.put("music_selected_from", charSequence == null || charSequence.length() == 0 ? str : context.creativeInfo.musicOriginal);
        }
        map.put("is_upload_audio_track", String.valueOf(MediaFileChecks.hasAudioTrack(context.compileInfo.outputPath)));
        // Cover time is divided by 1000 as a float, so 1500 becomes "1.5".
        map.put("cover_tsp", String.valueOf(((float) context.cover.timeMillis) / 1000.0f));
        List<AVChallenge> list = context.titleInfo.challenges;
        // Challenge ids are sent as a JSON array of strings, and only when the list has entries.
        if (!list.isEmpty() && list != null) {
            Iterable<AVChallenge> iterable3 = list;
            Collection arrayList4 = new ArrayList(CollectionSizeHintUtils.sizeOrDefault(iterable3, 10));
            for (AVChallenge aVChallenge : iterable3) {
                arrayList4.add(aVChallenge.challengeId);
            }
            List<String> list2 = (List) arrayList4;
            map.put("challenge_list", CreativeServicesHolder.defaultService.getGson().toJson(list2));
        }
        // This replaces context.titleInfo itself and must run before the title and extras below
        // are read, so both use the processed value.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            context.titleInfo = TitleInfoProcessor.process(context.titleInfo);
        }
        if (context.titleInfo.title.length() > 0) {
            map.put("text", context.titleInfo.title);
        }
        Iterable<TitleExtraStruct> iterable4 = context.titleInfo.titleExtras;
        Collection arrayList5 = new ArrayList();
        // Extras with a negative start are dropped; if every one is dropped, text_extra is not
        // sent.
        for (Object next : iterable4) {
            if (((TitleExtraStruct) next).start >= 0) {
                arrayList5.add(next);
            }
        }
        List list3 = (List) arrayList5;
        if (!list3.isEmpty()) {
            map.put("text_extra", CreativeServicesHolder.defaultService.getGson().toJson(list3));
        }
        PublishAwemeContext awemeContext = context.getAwemeContext();
        String str6 = "public";
        String privacyStatus;
        // Type 1 maps to "private", 2 to "friend", and 0 or any other value to "public";
        // is_private still sends the raw number, so type 5 gives "public" and "5".
        switch (awemeContext.type) {
            case 0:
                privacyStatus = str6;
                break;
            case 1:
                privacyStatus = "private";
                break;
            case 2:
                privacyStatus = "friend";
                break;
            default:
                privacyStatus = str6;
                break;
        }
        map.put("initial_privacy_status", privacyStatus);
        map.put("is_private", String.valueOf(awemeContext.type));
        // item_comment is "0" for silent and "3" otherwise; duet and react share one privacy code;
        // item_stitch is "0" when isOriginal.
        map.put("item_comment", awemeContext.isSilent ? "0" : "3");
        map.put("item_duet", awemeContext.getPrivacyCode());
        map.put("item_react", awemeContext.getPrivacyCode());
        map.put("item_stitch", awemeContext.isOriginal ? "0" : "1");
        // When the home page is visible the flag is written into marketplaceContext and sent
        // inside marketplace_info, and item_marketplace is not sent; with a null
        // marketplaceContext neither key appears.
        if (HomePageStatus.isHomePageVisible()) {
            MarketplaceContext marketplaceContext = context.marketplaceContext;
            if (marketplaceContext != null) {
                marketplaceContext.itemMarketplace = awemeContext.isDuet ? 1 : 0;
                map.put("marketplace_info", CreativeServicesHolder.defaultService.getGson().toJson(context.marketplaceContext));
            }
        } else {
            map.put("item_marketplace", awemeContext.isDuet ? "1" : "0");
        }
        // Takes the description of the first segment that has a non-empty one; with none,
        // source_info is omitted.
        Iterator<VideoSegmentInfo> it3 = context.editPreviewInfo.segments.iterator();
        while (true) {
            if (!it3.hasNext()) {
                str2 = "";
                break;
            }
            VideoSegmentInfo videoSegmentInfo = (VideoSegmentInfo) it3.next();
            if (CharSequenceSearchUtils.isNotEmpty(videoSegmentInfo.getDesc())) {
                str2 = videoSegmentInfo.getDesc();
                break;
            }
        }
        if (str2.length() > 0) {
            map.put("source_info", str2);
        }
        Pair<Integer, Integer> counts = EditSegmentCounter.countVideosAndPictures(context.editPreviewInfo);
        map.put("video_cnt", String.valueOf(((Number) counts.getFirst()).intValue()));
        map.put("pic_cnt", String.valueOf(((Number) counts.getSecond()).intValue()));
        // One video plus one picture gives "1"; a single video gives "0".
        map.put("is_multi_content", (((Number) counts.getFirst()).intValue() + ((Number) counts.getSecond()).intValue() > 1) ? "1" : "0");
        // The first matching rule wins: photo mode 150, secondary or derived creation 61, duet 51,
        // a green-screen prop 60, a segment with music-sync clip info 55, otherwise 0; a duet in
        // photo mode therefore still gets 150.
        if (context.editPreviewInfo.isPhotoMode()) {
            i = 150;
        } else if (context.creativeInfo.isSecondaryCreation() || context.creativeInfo.isDerivedCreation()) {
            i = 61;
        } else if (context.duetContext != null) {
            i = 51;
        } else {
            Iterable<PropItemModel> iterable5 = context.creativeInfo.currentPropFrom;
            PropItemModel greenScreenProp = null;
            if (iterable5 != null) {
                for (PropItemModel propItemModel : iterable5) {
                    if (propItemModel.isGreenScreen()) {
                        greenScreenProp = propItemModel;
                        break;
                    }
                }
            }
            if (greenScreenProp != null) {
                i = 60;
            } else {
                Iterator<VideoSegmentInfo> it4 = context.editPreviewInfo.segments.iterator();
                Object obj2 = null;
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    Object next2 = it4.next();
                    // instanceof Object holds for any non-null value, so this finds the first
                    // segment whose music-sync clip info is non-null.
                    if (((VideoSegmentInfo) next2).getMusicSyncClipInfo() instanceof Object) {
                        obj2 = next2;
                        break;
                    }
                }
                if (obj2 != null) {
                    i = 55;
                } else {
                    i = 0;
                }
            }
        }
        // 0 means no aweme_type applies
        if (i != 0) {
            map.put("aweme_type", String.valueOf(i));
        }
        // str2 is reused here; trim volume is scaled by 100 as a float string, so 0.5 becomes
        // "50.0", and no music segment gives "0".
        if (context.editPreviewInfo.musicSegment == null) {
            str2 = "0";
        } else {
            str2 = String.valueOf(context.editPreviewInfo.musicSegment.getTrimInfo().volume * 100.0f);
        }
        map.put("music_volume", str2);
        // str is reused here; the clip volume counts only when a recorder param exists and needs
        // original sound, otherwise "0" is sent.
        if (context.editPreviewInfo.audioRecorderParam == null || !context.editPreviewInfo.audioRecorderParam.needOriginalSound) {
            str = "0";
        } else {
            str = String.valueOf(context.editPreviewInfo.clipInfo.volume * 100.0f);
        }
        map.put("origin_volume", str);
    }
}
