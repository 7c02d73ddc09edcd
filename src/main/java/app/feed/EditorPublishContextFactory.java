/*
 * Assembles the PublishContext used for publishing from the editor's view models. It first calls
 * syncImageStickers, which waits for a text-sticker compile on each image. It then rebuilds the
 * edit preview info from copies of its segments, config, music and clip data. Next it fills in
 * creative info, tracking params, cover, settings, title, compile paths, upload mode and a TCM
 * context, with every file path derived from the creation id. Last, it clears the synthesis result
 * of each image in the new context's album.
 */
package app.feed;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageStickerInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishCompileInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TcmContext;

import java.util.ArrayList;
import java.util.List;

public final class EditorPublishContextFactory {
    /**
     * The flag z controls only whether the external title parts are appended. InterruptedException
     * can come from the sticker sync, because it waits on a task for each image.
     */
    public static final PublishContext createPublishContext(ItemViewModel itemViewModel, EditorViewModel editorViewModel, EditPreviewViewModel editViewModel, TcmPostViewModel tcmPostViewModel, boolean z) throws InterruptedException {
        // This must run before the preview info is read, because it rewrites each image's
        // stickerInfo in the edit context's album.
        syncImageStickers(itemViewModel, editorViewModel);
        List<VideoSegmentInfo> list = editViewModel.editPreviewInfo.segments;
        // The capacity comes from CollectionUtils.sizeOrDefault on the segment list; the list
        // itself must not be null, or the loop below fails.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (VideoSegmentInfo videoSegmentInfo : list) {
            // Each entry is the segment's copy(), not the editor's instance.
            arrayList.add(videoSegmentInfo.copy());
        }
        ArrayList arrayList2 = arrayList;
        EditPreviewConfig editPreviewConfig = editViewModel.editPreviewInfo.previewConfig;
        // A new config is built from the four source fields: mode, width, height and cached.
        EditPreviewConfig editPreviewConfig2 = new EditPreviewConfig(editPreviewConfig.previewMode, editPreviewConfig.previewWidth, editPreviewConfig.previewHeight, editPreviewConfig.cached);
        MusicSegmentInfo musicSegmentInfo = editViewModel.editPreviewInfo.musicSegment;
        // A missing music segment stays null in the output.
        MusicSegmentInfo copy = musicSegmentInfo != null ? musicSegmentInfo.copy() : null;
        SegmentClipInfo segmentClipInfo = editViewModel.editPreviewInfo.clipInfo;
        // The main clip info is rebuilt field by field through SegmentClipInfo.of. clipInfo must
        // be non-null here, because it is read without a check.
        SegmentClipInfo of = SegmentClipInfo.of(segmentClipInfo.start, segmentClipInfo.end, segmentClipInfo.volume, segmentClipInfo.speed, segmentClipInfo.rotate);
        // The music-sync clip is optional: null in gives null out, otherwise its five fields are
        // rebuilt the same way as the main clip.
        SegmentClipInfo of2 = editViewModel.editPreviewInfo.musicSyncClipInfo != null ? SegmentClipInfo.of(editViewModel.editPreviewInfo.musicSyncClipInfo.start, editViewModel.editPreviewInfo.musicSyncClipInfo.end, editViewModel.editPreviewInfo.musicSyncClipInfo.volume, editViewModel.editPreviewInfo.musicSyncClipInfo.speed, editViewModel.editPreviewInfo.musicSyncClipInfo.rotate) : null;
        AudioRecorderParam audioRecorderParam = new AudioRecorderParam();
        // A fresh recorder param is filled with copyFrom, so later changes to this object stay out
        // of the editor's param object.
        audioRecorderParam.copyFrom(editViewModel.editPreviewInfo.audioRecorderParam);
        ImageAlbumData imageAlbumData = editViewModel.editPreviewInfo.imageAlbumData;
        // The only constructor slots filled are the rebuilt preview info and the edit context's
        // duet, extract-frame info and marketplace context; the other slots are passed null. The
        // album wrapper is built from the source album's list and maximum image width and height.
        PublishContext publishContext = new PublishContext(null, null, null, null, null, null, null, null, new EditPreviewInfo(arrayList2, editPreviewConfig2, copy, of, of2, audioRecorderParam, imageAlbumData != null ? new ImageAlbumData(imageAlbumData.imageList, imageAlbumData.maxImageWidth, imageAlbumData.maxImageHeight) : null, 64), null, null, null, editorViewModel.editContext.externalContext.duet, editorViewModel.editContext.extractFrameInfo, editorViewModel.editContext.marketplaceContext, 73215);
        publishContext.creativeInfo = editorViewModel.editContext.creativeInfo;
        // Tracking params are recreated from the edit context's values, with "video_edit_page"
        // passed as the second argument.
        publishContext.mobParams = AVBaseMobParams.create(editorViewModel.editContext.mobParams.shootWay, "video_edit_page", editorViewModel.editContext.mobParams.shootEnterFrom, editorViewModel.editContext.mobParams.curTimeMs, editorViewModel.editContext.mobParams.isInMainActivity);
        CoverInfo coverInfo = editorViewModel.coverInfo;
        // With no cover chosen, a default cover is built from a photo-mode cover path and the
        // creation id.
        if (coverInfo == null) {
            coverInfo = new CoverInfo(CreativeToolFileUtils.getPhotoModeCoverPath(editorViewModel.editContext.creativeInfo.creationId), editorViewModel.editContext.creativeInfo.creationId, null, null, 118);
        }
        publishContext.cover = coverInfo;
        publishContext.setting = editorViewModel.editContext.publishSetting;
        publishContext.titleInfo = editorViewModel.editContext.publishTitleInfo;
        // When z is true, titlePart is appended first and extraTitlePart after it. Each call
        // receives the result of the previous one.
        if (z) {
            publishContext.titleInfo = PublishContextTransformer.appendTitle(
                PublishContextTransformer.appendTitle(publishContext.titleInfo, editorViewModel.editContext.externalContext.titlePart),
                editorViewModel.editContext.externalContext.extraTitlePart
            );
        }
        // The compile, watermark, AAC and parallel paths all come from the creation id. Whether
        // parallel compile is used is read from the SDK editor at this moment.
        PublishCompileInfo publishCompileInfo = new PublishCompileInfo(
            CreativeToolFileUtils.getCompileVideoPath(publishContext.creativeInfo.creationId),
            CreativeToolFileUtils.getWatermarkVideoPath(publishContext.creativeInfo.creationId),
            CreativeToolFileUtils.getAacPath(publishContext.creativeInfo.creationId),
            CreativeToolFileUtils.getParallelPath(publishContext.creativeInfo.creationId),
            editViewModel.editor.sdkEditor.isParallelCompileEnabled()
        );
        publishContext.compileInfo = publishCompileInfo;
        // Upload mode is 1 when CameraReadiness reports the uploader ready, otherwise 0.
        publishContext.serviceParams.uploadMode = CameraReadiness.isUploaderReady() ? 1 : 0;
        ExtraCreationContext extraCreationContext = editorViewModel.editContext.extraCreationContext;
        // When the edit context already has an extra creation context, that same object is reused.
        // Setting tcmContext below therefore also changes it in the edit context.
        if (extraCreationContext == null) {
            extraCreationContext = new ExtraCreationContext(false, 3);
        }
        // The TCM query and the received data are paired into one TcmContext. The received data is
        // whatever the holder contains at this moment.
        TCMSchemaQuery tcmSchemaQuery = PublishContextFactory.buildTcmQuery(editorViewModel, tcmPostViewModel);
        TCMReceivedData tCMReceivedDataValue = tcmPostViewModel.receivedData.getValue();
        extraCreationContext.tcmContext = new TcmContext(tCMReceivedDataValue, tcmSchemaQuery);
        publishContext.extraCreationContext = extraCreationContext;

        // This reads the album back from the new context, not from the editor.
        List<ImageData> imageDataList = publishContext.editPreviewInfo.imageAlbumData != null ? publishContext.editPreviewInfo.imageAlbumData.imageList : null;

        if (imageDataList != null) {
            for (ImageData imageDataNew : imageDataList) {
                // Every image in that list loses its synthesis result before the context is
                // returned.
                imageDataNew.synthesisResult = null;
            }
        }

        return publishContext;
    }

    // Copies each image's current non-empty stickers and its text stickers into the album's sticker info.
    public static final void syncImageStickers(ItemViewModel itemViewModel, EditorViewModel editorViewModel) throws InterruptedException {
        // This reads the edit context's previewInfo album, not the EditPreviewViewModel one that
        // createPublishContext copies.
        ImageAlbumData imageAlbumData = editorViewModel.editContext.previewInfo.imageAlbumData;
        // With no album or no image list, nothing is changed.
        if (imageAlbumData == null || imageAlbumData.imageList == null) {
            return;
        }
        // The image position, used for getStickers, compileSticker and the text-sticker path.
        int index = 0;
        for (ImageData imageData : imageAlbumData.imageList) {
            int nextIndex = index + 1;
            // index can only go negative after int overflow. In that case the loop stops through
            // MutableListUtils instead of passing a bad index.
            if (index < 0) {
                MutableListUtils.throwIndexOverflow();
            }
            List<StickerItemModel> stickers = new ArrayList<>();
            for (Object item : itemViewModel.getStickers(index)) {
                // Stickers with an empty path are dropped. For example, paths "a.png", "" and
                // "b.png" leave two stickers.
                if (((StickerItemModel) item).path.length() > 0) {
                    stickers.add((StickerItemModel) item);
                }
            }
            // The output path combines the creation id with the image index, so each image
            // compiles to its own location.
            TaskExecutor<List<TextStickerItemModel>> textStickerTask = itemViewModel.compileSticker(CreativeToolFileUtils.getTextStickerPath(editorViewModel.editContext.creativeInfo.creationId + index), index);
            // This blocks the calling thread until the compile task finishes.
            textStickerTask.waitForCompletion();
            // If the task did not complete or gave a null result, an empty list is used, so the
            // image ends up with no text stickers.
            TextStickerItemModel[] textStickers = (textStickerTask.isCompleted() && textStickerTask.getResult() != null ? (List<TextStickerItemModel>) textStickerTask.getResult() : EmptyItemList.INSTANCE)
                    .toArray(new TextStickerItemModel[0]);
            ImageStickerInfo stickerInfo = imageData.stickerInfo;
            // Both lists are cleared before they are filled. Calling this twice therefore replaces
            // the stickers instead of duplicating them.
            stickerInfo.infoStickers.clear();
            stickerInfo.infoStickers.addAll(stickers);
            stickerInfo.textStickers.clear();
            CollectionEditUtils.addAll(stickerInfo.textStickers, textStickers);
            index = nextIndex;
        }
    }

}
