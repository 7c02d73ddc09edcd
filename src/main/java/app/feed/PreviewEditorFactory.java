/*
 * Builds a VideoEditor that previews a draft from one of three preview data types, and reports the
 * engine's init code. create first reduces the source to a shared EditPreviewInfo plus optional
 * sticker, filter and effects contexts, then feeds the media into initWith. Only a zero code goes
 * on to sizing, surface attach and recorded audio, then per-image or whole-video stickers and
 * filters, and finally background music. The returned map links each text sticker id to its image
 * index and is filled only in photo mode. sneakyThrow lets the unsupported-source branch raise a
 * checked exception from a method that declares none.
 */
package app.feed;

import android.app.Application;
import android.view.SurfaceView;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsContext;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageFilterInfo;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageStickerInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerContext;
import com.ss.android.ugc.aweme.creativetool.sticker.model.StickerItemModel;
import com.ss.android.vesdklite.model.MediaInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Factory for creating editors for preview purposes.
 *
 * For each source type (EditPreviewInfo / EditContext / PublishContext),
 * the method:
 * 1. Initializes the video engine.
 * 2. Resolves the common fields: stickerContext, filterContext, effectsContext,
 *    editPreviewInfo.
 * 3. Creates a VideoEditor.
 * 4. Sets up configuration (compileSize, surface, trackParam, size, etc.).
 * 5. Applies stickers, filters, and effects (if stickerContext/filterContext/
 *    effectsContext are non-null; otherwise skips these steps).
 * 6. Applies background music.
 * 7. Returns the editor together with the initResult code.
 */
public final class PreviewEditorFactory {

    /**
     * Creates and initializes an editor bundle from a {@link IPreviewPageData} source.
     *
     * @param previewUi optional surface for preview rendering (null => no surface)
     * @param source one of EditPreviewInfo / EditContext / PublishContext
     * @param init_done whether the compile size is set on the editor
     * @param size target compile size pair; the preview config size is used instead
     *     when it is null or a surface is given
     * @return a result holding the editor, initResult code, and sticker->image map
     */
    public static final EditorInitResult create(
            SurfaceView previewUi,
            IPreviewPageData source,
            boolean init_done,
            Pair<Integer, Integer> size) {

        // Common fields; branches populate them uniformly.
        StickerContext stickerContext = null;
        // These stay null for an EditPreviewInfo source, so the video-mode sticker, filter and
        // effect steps below do nothing for that source.
        FilterContext filterContext = null;
        EffectsContext effectsContext = null;
        EditPreviewInfo editPreviewInfo = null;

        Application application = AppEnvironmentHolder.application;
        // Throws NullPointerException before any engine work if the application holder is unset.
        Objects.requireNonNull(application, "");
        VideoEngineInitializer.INSTANCE.init(application);

        // If a source implements more than one of these types, the first matching check wins.
        if (source instanceof EditPreviewInfo) {
            EditPreviewInfo info = (EditPreviewInfo) source;
            editPreviewInfo = info;
        } else if (source instanceof PublishContext) {
            PublishContext ctx = (PublishContext) source;
            stickerContext = ctx.stickerContext;
            filterContext = ctx.filterContext;
            effectsContext = ctx.effectsContext;
            editPreviewInfo = ctx.editPreviewInfo;
        } else if (source instanceof EditContext) {
            EditContext ctx = (EditContext) source;
            stickerContext = ctx.stickerContext;
            filterContext = ctx.filterContext;
            effectsContext = ctx.effectsContext;
            editPreviewInfo = ctx.previewInfo;
        } else {
            // Unsupported source type.
            throw sneakyThrow(new Exception(""));
        }

        // This choice pairs with the later attachSurface call, which runs under the same previewUi
        // non-null test.
        VideoEditor videoEditor =
                (previewUi == null) ? new VideoEditor() : new VideoEditor(previewUi);

        // Photo mode is set on the editor before initWith receives the media list.
        if (editPreviewInfo.isPhotoPreview()) {
            videoEditor.setPhotoPreview();
        }

        EditorParam editorParam = new EditorParam();
        // In photo mode the album images go in as video inputs with no audio inputs; in video mode
        // the segments are split into video and audio lists.
        if (editPreviewInfo.isPhotoPreview()) {
            if (editPreviewInfo.imageAlbumData != null) {
                List<MediaInfo> albumInfos = MediaInfoConverter.toAlbumMediaInfos(editPreviewInfo.imageAlbumData);
                editorParam.videoInfos.addAll(albumInfos);
            }
        } else {
            Pair<List<MediaInfo>, List<MediaInfo>> splitInfos = MediaInfoConverter.toMediaInfoPairs(editPreviewInfo.segments);
            editorParam.videoInfos.addAll(splitInfos.getFirst());
            editorParam.audioInfos.addAll(splitInfos.getSecond());
        }
        // Extra paths come from the segments in both modes, even when photo mode took its inputs
        // from the album.
        editorParam.extraPaths = MediaInfoConverter.collectImageIds(editPreviewInfo.segments);

        int initResult = videoEditor.initWith(editorParam);

        // Initialization failed: return the error code without an editor.
        if (initResult != 0) {
            // A non-zero code gives a null editor and an empty map, and nothing after this point
            // runs, so callers must check the code before using the editor.
            return new EditorInitResult(null, initResult, MapsKt.emptyMap());
        }

        // With previewMode 2, the preview size is taken from previewConfig when a surface is given
        // or the text sticker size flag is on; other modes skip this step.
        if (editPreviewInfo.previewConfig.previewMode == 2) {
            if ((previewUi != null) || CompieTextStickerSizeConfig.isCompieTextStickerSizeOpt()) {
                videoEditor.setPreviewSize(
                        editPreviewInfo.previewConfig.previewWidth,
                        editPreviewInfo.previewConfig.previewHeight);
            }
        }

        if (init_done) {
            Pair<Integer, Integer> resolved = size;
            // Example: a size of (1080, 1920) with no surface is kept; the same size with a
            // surface, or a null size, is replaced by previewConfig's width and height.
            if ((size == null) || (previewUi != null)) {
                resolved = new Pair<>(
                        editPreviewInfo.previewConfig.previewWidth,
                        editPreviewInfo.previewConfig.previewHeight);
            }
            // This check is separate from the chosen compile size: with the lite resolution flag
            // on, a preview width of 720 or more also sets the preview size, while a width of 719
            // skips it.
            if (LiteEditorResolutionConfig.isLiteEditorResolutionOpt()
                    && (editPreviewInfo.previewConfig.previewWidth >= 720)) {
                videoEditor.setPreviewSize(
                        editPreviewInfo.previewConfig.previewWidth,
                        editPreviewInfo.previewConfig.previewHeight);
            }
            // component1 and component2 are the Pair's first and second values, which here are the
            // width and then the height.
            videoEditor.setCompileSize(resolved.component1(), resolved.component2());
            CreativeToolLog.info("VEEditorGenerator set compile size "
                    + resolved.component1() + "x" + resolved.component2());
        }

        if (editPreviewInfo.isPhotoPreview()) {
            // Photo mode init runs after sizing and before the surface is attached.
            videoEditor.sdkEditor.initPhotoMode();
        }

        if (previewUi != null) {
            videoEditor.attachSurface();
        }

        // The clip volume applies to the video track. The clip's start and end (ms, cast to int)
        // place the recorded audio in the scene.
        videoEditor.setTrackParam(videoEditor.getVideoTrack(), editPreviewInfo.clipInfo.volume);
        // Despite their names, width and height hold the clip's start and end, and the int casts
        // drop any fraction; width is reused later to place the music.
        int width = (int) editPreviewInfo.clipInfo.start;
        int height = (int) editPreviewInfo.clipInfo.end;

        AudioRecorderParam audioRecorderParam = editPreviewInfo.audioRecorderParam;
        // Recorded audio is added only when the URL is non-empty. It is trimmed with 0 and -1,
        // placed using the clip start and end, and does not loop.
        if (audioRecorderParam.audioUrl.length() > 0) {
            videoEditor.addAudioTrack(
                    audioRecorderParam.audioUrl,
                    0,
                    -1,
                    width,
                    height,
                    false);
        }

        // setSize receives the clip start and end values computed above.
        videoEditor.setSize(width, height);

        // Text sticker id -> image index, filled in photo mode.
        Map<Integer, Integer> stickerIdToImageIndexMap = new LinkedHashMap<>();

        // registerVideoModule runs only when the host service is ready; if either check fails, no
        // stickers, filters or effects are applied, but music still is.
        if (PostVideoUtils.isHostServiceReady() && VesdkLiteModuleRegistry.registerVideoModule()) {
            if (editPreviewInfo.isPhotoPreview()) {
                if (editPreviewInfo.imageAlbumData != null) {
                    Iterable<ImageData> imageList = editPreviewInfo.imageAlbumData.imageList;
                    // imageIndex is zero-based and advances for every image, so images without
                    // stickers or filters still take up an index.
                    int i = 0;
                    boolean stickersCleared = false;
                    if (imageList != null) {
                        for (ImageData singleImage : imageList) {
                            int imageIndex = i++;
                            // Stickers are cleared at most once, on the first image that has any;
                            // if no image has stickers, the existing ones are kept.
                            if (!stickersCleared && singleImage.hasStickers()) {
                                videoEditor.getStickerEditor().clearStickers();
                                stickersCleared = true;
                            }
                            ImageStickerInfo imageStickerInfo = singleImage.stickerInfo;
                            // Info stickers pass through nonNullItems before iteration, while the
                            // text stickers below are iterated as given.
                            for (StickerItemModel stickerItemModel : CollectionReadUtils.nonNullItems(imageStickerInfo.infoStickers)) {
                                int stickerId = videoEditor.getStickerEditor().addSticker(
                                        stickerItemModel.path, null, imageIndex);
                                // Placement calls are skipped at their defaults: centre (0.5,
                                // 0.5), rotation 0 and scale 1. Rotation is negated, so a model
                                // rotation of 30 is sent as -30.
                                if ((stickerItemModel.centerPoint.x != 0.5f)
                                        || (stickerItemModel.centerPoint.y != 0.5f)) {
                                    videoEditor.getStickerEditor().setPosition(
                                            stickerId,
                                            stickerItemModel.centerPoint.x,
                                            stickerItemModel.centerPoint.y);
                                }
                                if (stickerItemModel.rotation != 0.0f) {
                                    videoEditor.getStickerEditor().setRotation(
                                            stickerId, -stickerItemModel.rotation);
                                }
                                if (stickerItemModel.scale != 1.0f) {
                                    videoEditor.getStickerEditor().setScale(
                                            stickerId, stickerItemModel.scale);
                                }
                                // -1 at both ends means no range; if only one end is set, both are
                                // still passed, for example (0, -1).
                                if ((stickerItemModel.startTime != -1) || (stickerItemModel.endTime != -1)) {
                                    videoEditor.getStickerEditor().setTimeRange(
                                            stickerId, stickerItemModel.startTime, stickerItemModel.endTime);
                                }
                            }
                            // Text stickers get a fixed four-value parameter array, and each
                            // resulting id is recorded with its image index for the caller.
                            for (StickerItemModel stickerItemModel : imageStickerInfo.textStickers) {
                                int stickerId = videoEditor.getStickerEditor().addSticker(
                                        stickerItemModel.path,
                                        new String[]{"-1", "1", "-1", "1"},
                                        imageIndex);
                                if ((stickerItemModel.startTime != -1) || (stickerItemModel.endTime != -1)) {
                                    videoEditor.getStickerEditor().setTimeRange(
                                            stickerId, stickerItemModel.startTime, stickerItemModel.endTime);
                                }
                                stickerIdToImageIndexMap.put(stickerId, imageIndex);
                            }
                            ImageFilterInfo filterInfo = singleImage.filterInfo;
                            // A filter is applied only when the image has a non-empty filter path.
                            if (filterInfo.filterPath.length() > 0) {
                                if (FilterUiOptConfig.isFilterUiOptVariantTwo()
                                        && filterInfo.enableProgress) {
                                    // The instance id joins path, tag and progress with colons;
                                    // for example, path a, tag b and progress 0.5 give a:b:0.5.
                                    // The filter is then added and updated with the progress
                                    // value.
                                    String instanceId = filterInfo.filterPath
                                            + ":"
                                            + filterInfo.filterTag
                                            + ":"
                                            + filterInfo.filterProgress;
                                    ComposerFilterParam addParam = new ComposerFilterParam();
                                    addParam.setPaths(
                                            new String[]{instanceId},
                                            new String[]{filterInfo.filterTag});
                                    // setFilterParam binds the filter to this image index and
                                    // returns the id that the update call below targets.
                                    int filterId = videoEditor.getClipOperations().setFilterParam(
                                            imageIndex, addParam);
                                    ComposerFilterParam updateParam = new ComposerFilterParam();
                                    updateParam.setPathsAndValues(
                                            new String[]{instanceId},
                                            new String[]{filterInfo.filterTag},
                                            new float[]{filterInfo.filterProgress});
                                    videoEditor.getClipOperations().updateFilterParam(filterId, updateParam);
                                } else {
                                    // Without the progress variant, only the path is set, under
                                    // the filterIntensity key.
                                    ComposerFilterParam filterParam = new ComposerFilterParam();
                                    filterParam.setPaths(
                                            new String[]{filterInfo.filterPath},
                                            new String[]{"filterIntensity"});
                                    videoEditor.getClipOperations().setFilterParam(imageIndex, filterParam);
                                }
                            }
                        }
                    }
                }
            } else {
                if (stickerContext != null) {
                    // Existing stickers are cleared only when this context adds at least one
                    // sticker.
                    if ((stickerContext.infoStickers.length != 0)
                            || (stickerContext.textStickers.length != 0)) {
                        videoEditor.getStickerEditor().clearStickers();
                    }
                    for (StickerItemModel stickerItemModel : ArrayUtils.asList(stickerContext.infoStickers)) {
                        // In video mode, stickers are added without an image index.
                        int stickerId = videoEditor.getStickerEditor().addSticker(
                                stickerItemModel.path, null);
                        if ((stickerItemModel.centerPoint.x != 0.5f)
                                || (stickerItemModel.centerPoint.y != 0.5f)) {
                            videoEditor.getStickerEditor().setPosition(
                                    stickerId,
                                    stickerItemModel.centerPoint.x,
                                    stickerItemModel.centerPoint.y);
                        }
                        if (stickerItemModel.rotation != 0.0f) {
                            videoEditor.getStickerEditor().setRotation(
                                    stickerId, -stickerItemModel.rotation);
                        }
                        if (stickerItemModel.scale != 1.0f) {
                            videoEditor.getStickerEditor().setScale(
                                    stickerId, stickerItemModel.scale);
                        }
                        if ((stickerItemModel.startTime != -1) || (stickerItemModel.endTime != -1)) {
                            videoEditor.getStickerEditor().setTimeRange(
                                    stickerId, stickerItemModel.startTime, stickerItemModel.endTime);
                        }
                    }
                    for (StickerItemModel stickerItemModel : stickerContext.textStickers) {
                        int stickerId = videoEditor.getStickerEditor().addSticker(
                                stickerItemModel.path,
                                new String[]{"-1", "1", "-1", "1"});
                        if ((stickerItemModel.startTime != -1) || (stickerItemModel.endTime != -1)) {
                            videoEditor.getStickerEditor().setTimeRange(
                                    stickerId, stickerItemModel.startTime, stickerItemModel.endTime);
                        }
                    }
                }
                if (filterContext != null) {
                    FilterItemModel selectedFilter =
                            filterContext.findSelectedItem();
                    if (selectedFilter != null) {
                        // This builds the filter the same way as the photo branch, but
                        // addFilterParam applies it to the whole video instead of to one image
                        // index.
                        if (FilterUiOptConfig.isFilterUiOptVariantTwo()
                                && selectedFilter.enableProgress) {
                            String instanceId = selectedFilter.filterPath
                                    + ":"
                                    + selectedFilter.filterTag
                                    + ":"
                                    + selectedFilter.filterProgress;
                            ComposerFilterParam addParam = new ComposerFilterParam();
                            addParam.setPaths(
                                    new String[]{instanceId},
                                    new String[]{selectedFilter.filterTag});
                            int filterId = videoEditor.getClipOperations().addFilterParam(addParam);
                            ComposerFilterParam updateParam = new ComposerFilterParam();
                            updateParam.setPathsAndValues(
                                    new String[]{instanceId},
                                    new String[]{selectedFilter.filterTag},
                                    new float[]{selectedFilter.filterProgress});
                            videoEditor.getClipOperations().updateFilterParam(filterId, updateParam);
                        } else {
                            ComposerFilterParam filterParam = new ComposerFilterParam();
                            filterParam.setPaths(
                                    new String[]{selectedFilter.filterPath},
                                    new String[]{"filterIntensity"});
                            videoEditor.getClipOperations().addFilterParam(filterParam);
                        }
                    }
                }
                // registerFFmpegModule is called only when an effects context exists; the
                // slow-motion effect spans effectsItem's start and end at its speed.
                if ((effectsContext != null) && VesdkLiteModuleRegistry.registerFFmpegModule()) {
                    EffectsItem effectsItem = effectsContext.effectsItem;
                    videoEditor.getEffectEditor().addSlowMotionEffect(
                            0, 0, effectsItem.startTime, effectsItem.endTime, effectsItem.speed);
                }
            }
        }

        MusicSegmentInfo musicSegment = editPreviewInfo.musicSegment;
        // Music is added only for a segment with a non-empty path.
        if ((musicSegment != null) && (musicSegment.path.length() != 0)) {
            int musicDuration;
            // In photo mode the music starts at position 0 and runs for the segment's own
            // duration; in video mode it starts at the clip start and runs to the preview end
            // time. Example: a clip start of 2000 keeps width at 2000 in video mode but resets it
            // to 0 in photo mode.
            if (editPreviewInfo.isPhotoPreview()) {
                musicDuration = (int) musicSegment.getDuration();
                width = 0;
            } else {
                musicDuration = (int) editPreviewInfo.getEndTime();
            }
            int musicTrackIndex = videoEditor.addAudioTrack(
                    musicSegment.path,
                    (int) musicSegment.getTrimInfo().start,
                    (int) musicSegment.getTrimInfo().end,
                    width,
                    musicDuration,
                    musicSegment.looperPlay);
            // The music volume comes from the segment's trim info and is applied to the track
            // index just returned.
            videoEditor.setTrackParam(musicTrackIndex, musicSegment.getTrimInfo().volume);
        }

        // The map is empty unless photo mode added text stickers.
        return new EditorInitResult(videoEditor, 0, stickerIdToImageIndexMap);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure means the cast to T is not checked at runtime, so the original checked
        // exception propagates unchanged; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }
}
