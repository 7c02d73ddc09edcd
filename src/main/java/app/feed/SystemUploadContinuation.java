/*
 * Runs after a task that yields the picked MediaModel list and reports one outcome code through
 * callback: -1000 when the task is cancelled, faulted or empty, -6 when too long, -3000 when too
 * many, and 0 after opening the editor. On the accepted path it classifies the media as VIDEO,
 * IMAGE or MIX and builds an EditContext, adding the music segment from musicTask when present. It
 * then sends a shoot event and opens either the image editor or the general editor. A task that is
 * none of cancelled, faulted or completed gets no callback.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.EditPageExtraInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checks the picked media against the upload limits and opens the editor for it.
 */
public final class SystemUploadContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public Function1 callback;
    public FragmentActivity context;
    /**
     * The originally picked list; its size minus the result's size is the deleted count handed to
     * the editor.
     */
    public List mediaList;
    /**
     * May be null; when it is set, its result is passed to the editor as the MusicSegmentInfo.
     */
    public TaskExecutor musicTask;

    public SystemUploadContinuation(Function1 callback, FragmentActivity context, List mediaList, TaskExecutor musicTask) {
        this.callback = callback;
        this.context = context;
        this.mediaList = mediaList;
        this.musicTask = musicTask;
    }

    @Override
    public final Object then(TaskExecutor task) {
        if (task.isCancelled() || task.isFaulted()) {
            this.callback.invoke(Integer.valueOf(-1000));
        } else if (task.isCompleted()) {
            List mediaModels = (List) task.getResult();
            boolean isCollection = mediaModels instanceof Collection;
            boolean hasVideo = false;
            // An empty list skips both type scans, so it stays VIDEO and later yields -1000.
            if (!isCollection || !mediaModels.isEmpty()) {
                Iterator iterator = mediaModels.iterator();
                while (iterator.hasNext()) {
                    if (((MediaModel) iterator.next()).mimeType.startsWith("video")) {
                        hasVideo = true;
                        break;
                    }
                }
            }
            // The type changes from VIDEO only when an image is found: it becomes IMAGE with no
            // video and MIX with both. A list holding neither, such as only audio types, stays
            // VIDEO.
            int mediaType = SelectedMediaContentType.VIDEO;
            if (!isCollection || !mediaModels.isEmpty()) {
                boolean hasImage = false;
                Iterator iterator = mediaModels.iterator();
                while (iterator.hasNext()) {
                    if (((MediaModel) iterator.next()).mimeType.startsWith("image")) {
                        hasImage = true;
                        break;
                    }
                }
                if (hasImage) {
                    if (hasVideo) {
                        mediaType = SelectedMediaContentType.MIX;
                    } else {
                        mediaType = SelectedMediaContentType.IMAGE;
                    }
                }
            }
            int totalDuration = 0;
            Iterator durationIterator = mediaModels.iterator();
            while (durationIterator.hasNext()) {
                MediaModel mediaModel = (MediaModel) durationIterator.next();
                // Videos and GIFs add their duration cast to int; other items add 3000 only in a
                // MIX selection, and 0 otherwise. For example, one 10000 ms video plus two images
                // in MIX totals 16000.
                totalDuration += (mediaModel.mimeType.startsWith("video") || mediaModel.isGif()) ?
                        (int) mediaModel.duration : mediaType == SelectedMediaContentType.MIX ? 3000 : 0;
            }
            // The limit is 60000 unless long video is allowed; that other bound equals
            // Integer.MAX_VALUE, which an int total can never exceed.
            if (totalDuration > (AllowLongVideoConfig.isAllowLongVideo() ? 2147483647L : 60000L)) {
                this.callback.invoke(Integer.valueOf(-6));
            } else {
                // The switch map is indexed at mediaType - 1; an entry of 1 caps the selection at
                // 12, and any other entry at 35.
                int maxCount = SelectedMediaContentTypeSwitchMap.mediaTypeIndex[mediaType - 1] != 1 ? 35 : 12;
                if (mediaModels.size() > maxCount) {
                    // The toast formats the cap into the e5p string before -3000 is reported.
                    ToastHelper.create(this.context, String.format(AppEnvironmentHolder.application.getString(R.string.e5p), Arrays.copyOf(new Object[]{Integer.valueOf(maxCount)}, 1))).show();
                    this.callback.invoke(Integer.valueOf(-3000));
                } else if (mediaModels.isEmpty()) {
                    this.callback.invoke(Integer.valueOf(-1000));
                } else {
                    // For example, 5 picked items and 3 returned give a deleted count of 2.
                    int deletedCount = this.mediaList.size() - mediaModels.size();
                    // Camera position is 2 for IMAGE and 0 for VIDEO or MIX.
                    int cameraPosition = mediaType != SelectedMediaContentType.IMAGE ? 0 : 2;
                    CreativeInfo creativeInfo = new CreativeInfo(null, cameraPosition, null, 0, false, null, 65533);
                    AVBaseMobParams baseMobParams = new AVBaseMobParams("system_upload", "system_upload", "", System.currentTimeMillis(), false);

                    EditPageExtraInfo editPageExtraInfo = new EditPageExtraInfo(deletedCount);
                    EditContext editContext = EditContextFactory.createEditContext(mediaType, mediaModels, creativeInfo, baseMobParams, null, this.musicTask != null ? (MusicSegmentInfo) this.musicTask.getResult() : null, editPageExtraInfo, null, null, null, new ArrayList());

                    // The shoot event uses the fixed system_upload source. last_group_id and
                    // last_gid_from default to empty strings, and request_id is added only when
                    // present.
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("shoot_way", "system_upload");
                    params.put("enter_from", "system_upload");
                    params.put("creation_id", creativeInfo.creationId);

                    String lastGid = GroupIdProvider.lastGroupId;
                    if (lastGid == null) {
                        lastGid = "";
                    }
                    params.put("last_group_id", lastGid);
                    lastGid = GroupIdProvider.lastGidFrom;
                    if (lastGid == null) {
                        lastGid = "";
                    }
                    params.put("last_gid_from", lastGid);
                    params.put("group_id", GroupIdProvider.getGroupId());
                    lastGid = GroupIdProvider.requestId;
                    if (lastGid != null) {
                        params.put("request_id", lastGid);
                    }
                    EventAnalytics.sendEvent("shoot", params);
                    // The image editor opens only when CapabilityChecker allows it, the preview is
                    // a photo preview and the album's image list is non-empty; every other case
                    // opens the general editor.
                    if (CapabilityChecker.isAvailable() && editContext.previewInfo.isPhotoPreview() && editContext.previewInfo.imageAlbumData != null) {
                        ImageAlbumData albumData = editContext.previewInfo.imageAlbumData;
                        Collection imageList = albumData != null ? albumData.imageList : null;
                        if (imageList != null && !imageList.isEmpty()) {
                            CreativeServices.defaultService.getNavigator().openImageEdit(this.context, editContext, true);
                        } else {
                            CreativeServices.defaultService.getNavigator().openEdit(this.context, editContext, true);
                        }
                    } else {
                        CreativeServices.defaultService.getNavigator().openEdit(this.context, editContext, true);
                    }
                    // 0 is reported only after the navigator call returns.
                    this.callback.invoke(Integer.valueOf(0));
                }
            }
        }
        // Unit is returned in every branch, so outcomes travel only through callback.
        return Unit.INSTANCE;
    }
}
