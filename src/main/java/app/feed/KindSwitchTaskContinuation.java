/*
 * Routes a finished TaskExecutor to one of nineteen unrelated continuation bodies, chosen by the
 * kind value fixed at construction. then() switches on kind and passes the task, together with
 * this instance, to a static handler. Each handler reads its context from primary and secondary,
 * whose runtime types differ per kind: a presenter, a view model, a reference holder, a callback,
 * a weak reference or a Context. A caller must therefore pair each kind with matching objects, or
 * the casts throw. Some handlers return a new TaskExecutor or an API result so further work can be
 * chained; the others return Unit or null.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ACallableS0S1100000_1;
import Y.ARunnableS2S0100000_1;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bytedance.common.jato.Jato;
import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.ies.abmock.SaveConfigType;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.ugc.aweme.network.zstd.ZstdDictUpdateTask;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;
import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManagerImpl;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.legoImpl.task.ab.FetchABTestCommonRequest;
import com.ss.android.ugc.aweme.mini_settings.SettingTask;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.performance.abkey.task.ABKeyCacheBackgroundTask;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 合并的 TaskContinuation 变体，分支由构造器传入的常量决定
public class KindSwitchTaskContinuation implements TaskContinuation {

    /**
     * Selects the handler in then(); being final, an instance always runs the same body, and any
     * value outside 0 to 18 makes then() return null without touching the task.
     */
    public final int kind;
    /**
     * First context object, cast per kind: for example XShareMethod for kind 0,
     * SaveDeviceManagerImpl for kind 4, a WeakReference to a MediaLoadListener for kind 8, or an
     * ObjectRef4 for kinds 6, 7 and 16; it is public and reassignable.
     */
    public Object primary;
    /**
     * Second context object, also cast per kind: for example the Function1 result callback for
     * kind 0, a possibly null settings callback for kind 1, the MediaType for kind 4, or the
     * Context for kind 17.
     */
    public Object secondary;

    /**
     * Stores the three values without checks; a null here only fails later, when the chosen
     * handler dereferences it.
     */
    public KindSwitchTaskContinuation(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    // === case 0: 文件结果转为URI并回调 ===
    public static final Object resolveFileUrl(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 0 posts the runnable to the UI thread before it looks at the task, so the runnable
        // runs on both the failure path and the success path.
        XShareMethod outer = (XShareMethod) self.primary;
        MainThread.runOnUiThread(new ARunnableS2S0100000_1(outer, 52));
        // A faulted task or a null File invokes the secondary callback with an empty string; each
        // path below invokes the callback exactly once.
        if (task.isFaulted() || task.getResult() == null) {
            ((Function1) self.secondary).invoke("");
            return Unit.INSTANCE;
        }
        Context context = PlayerKitAppContext.application;
        File file = (File) task.getResult();
        Uri uri;
        // Falls back to a plain file URI when there is no application context, the device is below
        // API 24, or the app targets below 24; otherwise it builds a content URI through
        // FileProvider with authority package name plus ".fileprovider". For example, package a.b
        // gives "a.b.fileprovider", which must match a provider declared in the manifest.
        if (context == null || Build.VERSION.SDK_INT < 24 || context.getApplicationInfo().targetSdkVersion < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        // Converts the Uri to its string form; a null Uri passes null to the callback instead of
        // throwing.
        String urlStr = uri != null ? uri.toString() : null;
        ((Function1) self.secondary).invoke(urlStr);
        return Unit.INSTANCE;
    }

    // === case 1: 合规设置加载 ===
    public static final Object handleSettingsResult(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 1: a faulted fetch reports onError to the optional callback and may then start
        // another fetch with the same loader and callback.
        if (task.isFaulted()) {
            ComplianceSettingsFetchCallback callback = (ComplianceSettingsFetchCallback) self.secondary;
            if (callback != null) {
                callback.onError();
            }
            // adMode works as a retry budget shared through a static field: each failure
            // decrements it before refetching. Starting from 3, three failures in a row cause
            // refetches at 3→2, 2→1 and 1→0, and a fourth failure stops because the value is 0.
            if (CompliancePersonalization.adMode > 0) {
                CompliancePersonalization.adMode--;
                ((ComplianceSettingsLoader) self.primary).fetchSettings((ComplianceSettingsFetchCallback) self.secondary);
            }
            return Unit.INSTANCE;
        }
        // A cancelled or unfinished task returns without calling the callback or changing the
        // budget.
        if (task.isCancelled() || !task.isCompleted()) {
            return Unit.INSTANCE;
        }
        BaseResponse resp = (BaseResponse) task.getResult();
        // A status_code of 0 counts as success; the same result object is then cast to
        // ComplianceSetting, so the response must be both a BaseResponse and a ComplianceSetting.
        if (resp.status_code == 0) {
            CompliancePersonalization.saveComplianceSetting((ComplianceSetting) task.getResult());
            ComplianceSettingsFetchCallback callback = (ComplianceSettingsFetchCallback) self.secondary;
            if (callback != null) {
                task.getResult();
                callback.onSuccess();
            }
            // A success restores the retry budget to 3, so the next failure can again refetch up
            // to three times.
            CompliancePersonalization.adMode = 3;
        } else {
            // A non-zero status code takes the same error-and-retry path as a faulted task.
            ComplianceSettingsFetchCallback callback = (ComplianceSettingsFetchCallback) self.secondary;
            if (callback != null) {
                callback.onError();
            }
            if (CompliancePersonalization.adMode > 0) {
                CompliancePersonalization.adMode--;
                ((ComplianceSettingsLoader) self.primary).fetchSettings((ComplianceSettingsFetchCallback) self.secondary);
            }
        }
        return Unit.INSTANCE;
    }

    // === case 2: 音乐下载结果处理 ===
    public static final Object onMusicDownloaded(KindSwitchTaskContinuation self, TaskExecutor downloadTask) {
        // Kind 2 treats the download as good only when the task completed, the result is non-null
        // and statusCode is 0. It then stamps the download end time on the effect task's monitor
        // data and starts the publish with music.
        if (downloadTask.isCompleted() && downloadTask.getResult() != null
                && ((DownloadResult) downloadTask.getResult()).statusCode == 0) {
            ((EffectPreloadTask) ((ViewModelLazyFactory) self.primary).effectTask)
                    .monitorData.downloadEndTime = System.currentTimeMillis();
            ((PushPublishAction) ((ViewModelLazyFactory) self.primary).publishAction).publishWithMusic();
        } else {
            // Any other outcome shows a toast in the effect task's activity and logs the music
            // name and id; publishing is not started.
            Activity activity = ((EffectPreloadTask) ((ViewModelLazyFactory) self.primary).effectTask).activity;
            AnchoredPopupToastBuilder toast = new AnchoredPopupToastBuilder(activity);
            toast.setTextRes(R.string.cfv);
            toast.show();
            LevelFilteredLogger.error("downloadMusic error, not lanch record, music: "
                    + ((AVMusic) self.secondary).name + ", " + ((AVMusic) self.secondary).musicId);
        }
        return Unit.INSTANCE;
    }

    // === case 3: 道具检查 ===
    public static final Object onEffectChecked(KindSwitchTaskContinuation self, TaskExecutor checkTask) {
        // Kind 3 turns a faulted or cancelled check into a completed task holding Unit rather than
        // passing the error on, so downstream continuations still run.
        if (checkTask.isFaulted() || checkTask.isCancelled()) {
            return TaskExecutor.forResult(Unit.INSTANCE);
        }
        CharSequence result = (CharSequence) checkTask.getResult();
        // A null or empty string means the check passed: the effect end time is recorded and the
        // effect id is added to the recent keys. Any non-empty text is shown verbatim as a toast.
        if (result == null || result.length() == 0) {
            ((EffectPreloadTask) self.primary).monitorData.effectEndTime = System.currentTimeMillis();
            ((EffectPreloadTask) self.primary).toolImpl.getRecentKeys().add(((AVEffect) self.secondary).effectId);
        } else {
            ToastHelper.create(((EffectPreloadTask) self.primary).activity,
                    (String) checkTask.getResult()).show();
        }
        // Wraps the check's own result, the string or null, in a completed task for the next step.
        return TaskExecutor.forResult(checkTask.getResult());
    }

    // === case 4: 保存结果处理 ===
    public static final Object handleSaveResult(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 4 logs the raw result before any check, so even failed saves appear in the log.
        LevelFilteredLogger.info("SaveDeviceVM, saveLocalTask received result, result: " + task.getResult());
        // Fault or cancellation is passed on as a failed task carrying the original error.
        if (task.isFaulted() || task.isCancelled()) {
            return TaskExecutor.forError(task.getError());
        }
        ErrorResult saveResult = (ErrorResult) task.getResult();
        // Only a non-null result whose code equals 4103 goes further; a null result or any other
        // code yields a failed task built from the task's error.
        if (saveResult == null || saveResult.code != 4103) {
            return TaskExecutor.forError(task.getError());
        }
        // An unsuccessful result, or one with an empty path list, records its code on the manager
        // and returns a failed task.
        if (!saveResult.success || saveResult.paths.isEmpty()) {
            SaveDeviceManagerImpl manager = (SaveDeviceManagerImpl) self.primary;
            manager.setSaveFailedErrorCode(saveResult.code);
            return TaskExecutor.forError(new RuntimeException(""));
        }
        SaveDeviceManagerImpl manager = (SaveDeviceManagerImpl) self.primary;
        List<String> pathList = saveResult.paths;
        ArrayList<TaskExecutor> taskList = new ArrayList(CollectionSizeHintUtils.sizeOf(pathList, 10));
        // Each path adds exactly one task to taskList, either a save task or a failed one, so the
        // list stays in the same order as pathList and one bad file does not stop the loop.
        for (String pathStr : pathList) {
            String extension;
            // Photo mode on the manager overrides the media type held in secondary.
            MediaType mt = manager.isPhotoMode() ? MediaType.TYPE_PHOTO : (MediaType) self.secondary;
            File file = new File(pathStr);
            // The file must exist and have a non-zero length before it is copied to the camera.
            if (file.exists() && file.length() > 0) {
                // Picks the extension: video always gives ".mp4"; otherwise ".png" or ".webp" is
                // kept from the path, and anything else becomes ".jpeg". For example, a photo at
                // "x.jpg" is saved as ".jpeg", while a video at "x.png" is saved as ".mp4".
                MediaType mtVal = MediaType.TYPE_VIDEO;
                extension = ".webp";
                if (mt == mtVal) {
                    extension = ".mp4";
                } else if (pathStr.endsWith(".png")) {
                    extension = ".png";
                } else if (!pathStr.endsWith(".webp")) {
                    extension = ".jpeg";
                }
                LevelFilteredLogger.warn("SaveDeviceVM, saveToCamera, path: " + pathStr);
                // The last argument marks the task as a photo save; CameraSaveContinuation
                // receives the path so its step knows which file it is handling.
                TaskExecutor sourceTask = GalleryFileSaver.buildVideoTask(
                        true, pathStr, extension, mt == MediaType.TYPE_PHOTO);
                taskList.add(sourceTask.continueWithTask(new CameraSaveContinuation(pathStr)));
            } else {
                // A missing or empty file sets error code 4 on the manager and keeps the slot
                // filled with a failed task.
                LevelFilteredLogger.error("SaveDeviceVM, compile failed, compile file length is 0");
                manager.setSaveFailedErrorCode(4);
                taskList.add(TaskExecutor.forError(new RuntimeException("")));
            }
        }
        // The caller receives the list of per-path tasks wrapped in a completed task, not their
        // results.
        return TaskExecutor.forResult(taskList);
    }

    // === case 5: 发布结果处理 ===
    public static final Object onPublishResult(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 5 hides the progress indicator first, so it is cleared whether publishing failed or
        // succeeded.
        PublishControllerPresenter presenter = (PublishControllerPresenter) self.primary;
        presenter.showProgress(false);
        // A failure shows the failure toast and skips navigation and event reporting.
        if (task.isFaulted() || task.isCancelled()) {
            PublishControllerPresenter.showPublishToast(false);
            return Unit.INSTANCE;
        }
        PublishControllerPresenter.showPublishToast(true);
        PublishContext publishContext = (PublishContext) self.secondary;
        PublishControllerPresenter outer = (PublishControllerPresenter) self.primary;
        FragmentActivity hostActivity = outer.getHostActivityOrNull();
        // When the search-hashtag redirect handles navigation, both the draft branch and the
        // publish-screen branch are skipped, but the event below is still reported.
        boolean redirected = PublishNavigator.redirectFromSearchHashtag(hostActivity, publishContext, false);
        if (!redirected) {
            // Drafts open the guide and other creations open the publish activity; each branch
            // does nothing when the presenter no longer has a host activity.
            if (publishContext.creativeInfo.isFromDraft) {
                FragmentActivity hostActivity1 = presenter.getHostActivityOrNull();
                if (hostActivity1 != null) {
                    CreativeServicesHolder.defaultService.getNavigator().openGuide(hostActivity1);
                }
            } else {
                FragmentActivity hostActivity2 = presenter.getHostActivityOrNull();
                if (hostActivity2 != null) {
                    PublishNavigator.openPublishActivity(hostActivity2, false, false);
                }
            }
        }
        // Reported for every successful publish, whichever navigation branch ran.
        PublishControllerPresenter.reportPublishEvent((PublishContext) self.secondary);
        return Unit.INSTANCE;
    }

    // === case 6: 音乐URL加载 ===
    public static final Object loadMusicUrl(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 6 returns null for a faulted task, which ends this chain step with no music loaded.
        if (task.isFaulted()) {
            return null;
        }
        MusicWrapper wrapper = (MusicWrapper) task.getResult();
        // Requires a wrapper that carries musicInfo; without one, neither reference holder is
        // written.
        if (wrapper == null
                || (wrapper != null && wrapper.musicInfo == null)) {
            return null;
        }
        ObjectRef4 musicRef = (ObjectRef4) self.primary;
        MusicWrapper w2 = (MusicWrapper) task.getResult();
        Music music1 = (w2 != null) ? w2.musicInfo : null;
        Music music2 = null;
        // After the guard above music1 is non-null; the converted AVMusic goes into the primary
        // holder for later steps to read.
        musicRef.element = AVMusicConverter.fromMusic(music1, null);

        ObjectRef4 sharedRef = (ObjectRef4) self.secondary;
        MusicWrapper w3 = (MusicWrapper) task.getResult();
        if (w3 != null && w3.musicInfo != null) {
            music2 = w3.musicInfo;
        }
        // The secondary holder receives the MusicModel form of the same music; later reads in this
        // method go through that holder.
        sharedRef.element = (music2 != null) ? music2.convertToMusicModel() : null;

        // type stays 0 when no model is present, which still lets the cover lookup run.
        int type = 0;
        MusicModel ref2 = (MusicModel) ((ObjectRef4) self.secondary).element;
        if (ref2 != null) {
            type = ref2.type;
        }
        String coverUrl = null;
        // Reuse-audio models pass no cover URL; any other type uses the first entry of the model's
        // cover URL list, if one exists.
        if (type != MusicModelType.REUSE_AUDIO) {
            MusicModel model0 = (MusicModel) ((ObjectRef4) self.secondary).element;
            if (model0 != null) {
                UrlModel cover = model0.cover;
                if (cover != null) {
                    List<String> urls = cover.urlList;
                    if (urls != null) {
                        coverUrl = (urls != null) ? ListUtils.getOrNull(urls, 0) : null;
                    }
                }
            }
        }
        // With no tool API available, the step returns null instead of a load task.
        CreativeToolApi api = ToolApiHolder.getApi(true);
        if (api == null) {
            return null;
        }
        MusicModel musicModel = (MusicModel) ((ObjectRef4) self.secondary).element;
        // Returns the API's load result so the caller can chain on it; the model's payload is
        // passed, or null when the holder is empty.
        return api.loadMusic(coverUrl, musicModel != null ? musicModel.payload : null, null, true);
    }

    // === case 7: 音乐片段裁剪加载 ===
    public static final Object trimMusicSegment(KindSwitchTaskContinuation self, TaskExecutor downloadTask) {
        // Kind 7 continues only when the download was not faulted and produced a result with
        // statusCode 0; otherwise it returns null.
        if (downloadTask.isFaulted() || downloadTask.getResult() == null
                || ((DownloadResult) downloadTask.getResult()).statusCode != 0) {
            return null;
        }
        CcTemplateMusicInfo info = (CcTemplateMusicInfo) self.secondary;
        // The trim starts at the template's startTime, or at 0 when secondary is null; the second
        // argument 6 is passed as it stands.
        MusicTrimInfo trimInfo = new MusicTrimInfo(info != null ? info.startTime : 0, 6);
        // Loads the segment for whichever AVMusic the primary holder contains at this moment.
        return MusicInfoResolver.loadSegmentAsync((AVMusic) ((ObjectRef4) self.primary).element, trimInfo);
    }

    // === case 8: 媒体加载结果分发 ===
    public static final Object deliverMediaList(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 8 counts a cancelled task as an error without checking for a fault; otherwise the
        // error flag equals isFaulted(). For example, a cancelled task reports success as false to
        // the listener.
        boolean isError = true;
        if (!task.isCancelled()) {
            isError = task.isFaulted();
        }
        if (isError) {
            // Logs the stack trace of getError() only in the error case.
            LevelFilteredLogger.error("MediaHelper#loadMedia , " + Log.getStackTraceString(task.getError()));
        }
        // A null result becomes an empty list, so the listener never receives null.
        List list = (List) task.getResult();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The listener is held weakly; once it has been collected the results are dropped, and the
        // step still returns Unit.
        MediaLoadListener listener = (MediaLoadListener) ((WeakReference) self.primary).get();
        if (listener != null) {
            listener.onMediaLoaded((AlbumMediaType) self.secondary, !isError, list);
        }
        return Unit.INSTANCE;
    }

    // === case 9: 推荐合成结果处理 ===
    public static final Object handleRecommendSynthetic(KindSwitchTaskContinuation self, TaskExecutor frameTask) {
        ((MusicRecommendViewModel) self.primary).pageEndTime =
                System.currentTimeMillis() - ((MusicRecommendViewModel) self.primary).videoRequestTime;
        // Kind 9 first stores elapsed time as now minus videoRequestTime; for example, 5,000 minus
        // 3,800 gives a pageEndTime of 1,200 ms. It then judges the frame extraction result.
        Integer errorCode;
        // Extraction fails when there is no result, it is not successful, framePath is null, or
        // the file at framePath no longer exists.
        if (frameTask.getResult() == null || !((VideoFrameExtractResult) frameTask.getResult()).success
                || ((VideoFrameExtractResult) frameTask.getResult()).framePath == null
                || !UriFileUtils.exists3(((VideoFrameExtractResult) frameTask.getResult()).framePath)) {
            // On failure it clears imageExtractTask and requests the list again from pendingSource
            // tagged "user_recommend". It then reports event 31 with errId 2 and the extractor's
            // errorCode, or null when there was no result.
            LevelFilteredLogger.error("MusicRecommendPanel, fetch recommend synthetic failed, use user recommend");
            ((MusicRecommendViewModel) self.primary).imageExtractTask = null;
            MusicRecommendViewModel vm = (MusicRecommendViewModel) self.primary;
            vm.requestMusicList(vm.pendingSource, "user_recommend");
            CreativeInfo creativeInfo = ((MusicRecommendViewModel) self.primary).creativeInfo;
            AVBaseMobParams mobParams = ((MusicRecommendViewModel) self.primary).mobParams;
            String searchKeyword = ((MusicRecommendViewModel) self.primary).searchKeyword;
            Integer errId = 2;
            errorCode = (frameTask.getResult() != null) ? ((VideoFrameExtractResult) frameTask.getResult()).errorCode : null;
            MusicEditEventTracker.reportMusicRecommendFetch(creativeInfo, mobParams, searchKeyword,
                    31, errId, errorCode, null, null, null, null, null);
            return Unit.INSTANCE;
        }
        // 视频帧合成成功
        MusicEditEventTracker.reportMusicRecommendFetch(((MusicRecommendViewModel) self.primary).creativeInfo,
                ((MusicRecommendViewModel) self.primary).mobParams,
                ((MusicRecommendViewModel) self.primary).searchKeyword,
                31, 0, null, null, null, null, null, null);
        ((MusicRecommendViewModel) self.primary).lastUpdateTime = System.currentTimeMillis();
        // The upload task is created and event 50 is reported only when videoExtractTask is still
        // null; an existing task is reused, so repeated calls do not start a second upload.
        if (((MusicRecommendViewModel) self.primary).videoExtractTask == null) {
            MusicEditEventTracker.reportMusicRecommendFetch(((MusicRecommendViewModel) self.primary).creativeInfo,
                    ((MusicRecommendViewModel) self.primary).mobParams,
                    ((MusicRecommendViewModel) self.primary).searchKeyword,
                    50, null, null, null, null, null, null, null);
            MusicRecommendViewModel vm = (MusicRecommendViewModel) self.primary;
            vm.getRepository();
            String framePath = ((VideoFrameExtractResult) frameTask.getResult()).framePath;
            TaskExecutor extractTask;
            // If the frame file has gone since the check above, a completed UploadFrameResult with
            // code 2001 stands in place of a real upload.
            if (!UriFileUtils.exists3(framePath)) {
                errorCode = 2001;
                extractTask = TaskExecutor.forResult(new UploadFrameResult(false, null, errorCode, 2));
            } else {
                // The callable runs on the shared thread pool, and the resulting task is read back
                // from the holder after the call.
                ResultHolder holder = new ResultHolder();
                TaskExecutor.call(
                        new ACallableS0S1100000_1(holder, framePath, 14),
                        ThreadPools.getExecutor(), null);
                extractTask = holder.task;
            }
            // Stored on the view model so that the reuse check above finds it next time.
            vm.videoExtractTask = extractTask;
        }
        MusicRecommendViewModel vm2 = (MusicRecommendViewModel) self.primary;
        // Chains a dispatcher built from this instance with value 39 onto the extract task and
        // returns that chained task.
        TaskContinuationDispatcher dispatcher = new TaskContinuationDispatcher(self, 39);
        return vm2.videoExtractTask.continueWith(dispatcher);
    }

    // === case 10: 用户项构建 ===
    public static final Object buildUserItems(KindSwitchTaskContinuation self, TaskExecutor mergedTask) {
        // Kind 10 combines follow results from the task with recent friends held in secondary into
        // one flat list.
        FollowFriendsResult followResult = (FollowFriendsResult) mergedTask.getResult();
        List<RecentFriend> items = new ArrayList<>();
        RecentFriendsResult recentResult = (RecentFriendsResult) self.secondary;
        // Each non-empty section starts with a header item carrying no user, (null, 1, 1) for
        // recents and (null, 1, 2) for followings, followed by one (user, 0, 0) item per user. For
        // example, 2 recents and 3 followings give 7 items.
        if (recentResult != null && !recentResult.userList.isEmpty()) {
            items.add(new RecentFriend(null, 1, 1));
            for (User user : ((RecentFriendsResult) self.secondary).userList) {
                items.add(new RecentFriend(user, 0, 0));
            }
        }
        // An empty or null follow result leaves out both the header and its users.
        if (followResult != null && !followResult.followings.isEmpty()) {
            items.add(new RecentFriend(null, 1, 2));
            for (User user : followResult.followings) {
                items.add(new RecentFriend(user, 0, 0));
            }
        }
        FollowFriendsContinuation outer = (FollowFriendsContinuation) self.primary;
        // Posts the list even when it is empty, so observers see that there are no friends.
        outer.repository.friendsData.postValue(items);
        return Unit.INSTANCE;
    }

    // === case 11: 音乐片段信息应用 ===
    public static final Object applyMusicSegmentInfo(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 11 applies the loaded segment to the creative view model, or clears the segment
        // when the task produced none.
        MusicSegmentInfo segmentInfo = (MusicSegmentInfo) task.getResult();
        if (segmentInfo != null) {
            // When the model is not compressed, it first sets the segment kept in the external
            // record context; the call at the end of this branch replaces it with the loaded one.
            if (!((RecordPageCreationFragment) self.primary).getCreativeViewModel().isCompressed()) {
                ((RecordPageCreationFragment) self.primary).getCreativeViewModel()
                        .setMusicSegment(
                                ((RecordPageCreationFragment) self.primary).getCreativeViewModel()
                                        .recordContext.externalContext.musicSegmentInfo,
                                false);
            }
            // Trim info is copied only when the music experiment is on and the record context is
            // single-song, and only from the previous segment held in secondary.
            if (MusicExpOptimizeConfig.isMusicExpEnabled()
                    && ((RecordPageCreationFragment) self.primary).getCreativeViewModel().recordContext.isSingleSong()) {
                MusicSegmentInfo previousInfo = (MusicSegmentInfo) self.secondary;
                if (previousInfo != null) {
                    AVMusic music = previousInfo.music;
                    // The window is valid only when begin is at least 0 and below end: 2,000 to
                    // 17,000 is applied, while 5,000 to 5,000 or a negative begin is ignored.
                    if (music != null && music.musicBeginTime >= 0L
                            && music.musicBeginTime < music.musicEndTime) {
                        SegmentClipInfo clip = new SegmentClipInfo(
                                music.musicBeginTime, music.musicEndTime, 0f, 0f, 28, (byte) 0);
                        segmentInfo.setTrimInfo(clip);
                    }
                }
            }
            ((RecordPageCreationFragment) self.primary).getCreativeViewModel()
                    .setCreativeTitle(segmentInfo.music.musicOrigin);
            ((RecordPageCreationFragment) self.primary).getCreativeViewModel()
                    .setMusicSegment(segmentInfo, false);
        } else {
            ((RecordPageCreationFragment) self.primary).getCreativeViewModel()
                    .setMusicSegment((MusicSegmentInfo) null, false);
        }
        // Every path returns Unit, so the chain completes whether or not a segment was applied.
        return Unit.INSTANCE;
    }

    // === case 12: 音乐下载完成后加载片段 ===
    public static final Object loadSegmentIfReady(KindSwitchTaskContinuation self, TaskExecutor downloadTask) {
        // Kind 12 continues only when the download task completed without fault and the record
        // view model's media session is not active.
        boolean completedAndOk = downloadTask.isCompleted() && !downloadTask.isFaulted()
                && !((RecordMusicFragment) self.primary).getRecordViewModel()
                    .mediaSession.isActive();
        if (!completedAndOk) {
            return null;
        }
        DownloadResult dr = (DownloadResult) downloadTask.getResult();
        // A missing result or a non-zero statusCode also stops the chain with null.
        if (dr == null || dr.statusCode != 0) {
            return null;
        }
        // Loads the segment for the AVMusic in secondary, with no trim info.
        return MusicInfoResolver.loadSegmentAsync((AVMusic) self.secondary, null);
    }

    // === case 13: 音乐片段应用 ===
    public static final Object applySegmentInfo(KindSwitchTaskContinuation self, TaskExecutor task) {
        ((RecordMusicFragment) self.primary).showLoading(false);
        // Kind 13 has already hidden the loading indicator before this check, so it is cleared
        // even when the step exits early; the check repeats kind 12's conditions.
        boolean completedAndOk = task.isCompleted() && !task.isFaulted()
                && !((RecordMusicFragment) self.primary).getRecordViewModel()
                    .mediaSession.isActive();
        if (!completedAndOk) {
            return Unit.INSTANCE;
        }
        MusicSegmentInfo segmentInfo = (MusicSegmentInfo) task.getResult();
        // A null segment changes nothing here, unlike kind 11, which clears the segment.
        if (segmentInfo != null) {
            // For an uncompressed model, a duration tag computed from the segment and the
            // single-song flag is stored as creative info.
            if (!((RecordMusicFragment) self.primary).getRecordViewModel().isCompressed()) {
                ((RecordMusicFragment) self.primary).getMusicViewModel();
                String durationTag = MusicSegmentTagger.durationTag(
                        segmentInfo,
                        ((RecordMusicFragment) self.primary).getRecordViewModel()
                                .recordContext.isSingleSong());
                ((RecordMusicFragment) self.primary).getRecordViewModel()
                        .setCreativeInfo(durationTag, false);
            }
            // Here the trim window comes from the loaded segment's own music rather than from a
            // previous segment, and it uses the same begin and end rule as kind 11.
            if (MusicExpOptimizeConfig.isMusicExpEnabled()
                    && ((RecordMusicFragment) self.primary).getRecordViewModel().recordContext.isSingleSong()) {
                AVMusic trimMusic = segmentInfo.music;
                if (trimMusic.musicBeginTime >= 0L
                        && trimMusic.musicBeginTime < trimMusic.musicEndTime) {
                    SegmentClipInfo clip = new SegmentClipInfo(
                            trimMusic.musicBeginTime, trimMusic.musicEndTime, 0f, 0f, 28, (byte) 0);
                    segmentInfo.setTrimInfo(clip);
                }
            }
            ((RecordMusicFragment) self.primary).getRecordViewModel()
                    .setCreativeTitle(((AVMusic) self.secondary).musicOrigin);
            ((RecordMusicFragment) self.primary).getRecordViewModel()
                    .setMusicSegment(segmentInfo, false);
        }
        // The creative title is taken from the AVMusic in secondary before the segment is set.
        return Unit.INSTANCE;
    }

    // === case 14: 音乐片段信息更新 ===
    public static final Object updateSegmentInfo(KindSwitchTaskContinuation self, TaskExecutor task) {
        ((RecordMusicFragment) self.primary).getRecordViewModel()
                .setCreativeTitle(((AVMusic) self.secondary) != null
                        ? ((AVMusic) self.secondary).musicOrigin : null);
        ((RecordMusicFragment) self.primary).getRecordViewModel()
                .setMusicSegment((MusicSegmentInfo) task.getResult(), false);
        // Kind 14 applies whatever the task returned without status checks: a null result clears
        // the segment, and the title becomes null when secondary is null.
        return Unit.INSTANCE;
    }

    // === case 15: 设置裁剪后的音频片段并播放 ===
    public static final Object setTrimmedSegment(KindSwitchTaskContinuation self, TaskExecutor task) {
        ((MusicRecommendFragment) self.primary).recommendPlayer =
                MusicAudioTrimmer.trimAudio((MusicSegmentInfo) self.secondary);
        ((MusicRecommendFragment) self.primary).recommendPlayer.play();
        ((MusicRecommendFragment) self.primary).playbackReady = false;
        // Kind 15 ignores the task. It replaces the fragment's player with one trimmed to the
        // segment in secondary, starts playback, and only after that clears playbackReady.
        return Unit.INSTANCE;
    }

    // === case 16: 音乐转换 ===
    public static final Object convertMusicResult(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 16 returns null for a faulted task, leaving both reference holders as they were.
        if (task.isFaulted()) {
            return null;
        }
        MusicWrapper wrapper = (MusicWrapper) task.getResult();
        Music music;
        // A null wrapper or a wrapper without musicInfo leaves music null, which skips the
        // conversion block.
        if (wrapper == null) {
            music = null;
        } else {
            music = wrapper != null ? wrapper.musicInfo : null;
        }
        if (music != null) {
            AVMusic avMusic = null;
            // String.valueOf never returns null, so the music counts as invalid only when
            // musicName is null.
            if (String.valueOf(music.id) != null && music.musicName != null) {
                String id = String.valueOf(music.id);
                String musicName = music.musicName;
                String authorName = music.authorName;
                // Null author, album and play URL are replaced with empty strings before the
                // AVMusic is built.
                if (authorName == null) {
                    authorName = "";
                }
                String album = music.album;
                if (album == null) {
                    album = "";
                }
                long duration = music.duration;
                UrlModel pu = music.playUrl;
                String playUrl;
                if (pu == null) {
                    playUrl = "";
                } else {
                    playUrl = pu.getUri();
                    if (playUrl == null) {
                        playUrl = "";
                    }
                }
                long shootDuration = music.shootDuration;
                UrlModel ct = music.coverThumb;
                Collection urlList = ct != null ? ct.urlList : null;
                String coverUrl;
                // The cover uses the first thumbnail URL when the list has entries, and otherwise
                // the thumbnail's URI, or null when there is no thumbnail.
                if (urlList != null && !urlList.isEmpty()) {
                    UrlModel ct2 = music.coverThumb;
                    List<String> urls = ct2 != null ? ct2.urlList : null;
                    coverUrl = urls != null ? ListUtils.firstOrNull(urls) : null;
                } else {
                    UrlModel ct2 = music.coverThumb;
                    coverUrl = ct2 != null ? ct2.getUri() : null;
                }
                Integer collectStatus = music.collectStatus;
                String extra = music.extra;
                Boolean isCommercialMusic = music.isCommercialMusic;
                Boolean isOriginalSound = music.isOriginalSound;
                // The remaining constants and the last integer are passed to the AVMusic
                // constructor as they stand.
                avMusic = new AVMusic(id, playUrl, musicName, authorName, duration,
                        shootDuration, album, null, "single_song", null,
                        coverUrl, collectStatus, extra, isCommercialMusic, isOriginalSound, null, 298624);
            } else {
                // Invalid music is only logged; avMusic stays null and is still written into the
                // primary holder, replacing its previous value.
                LogcatLogger.logInfo("music: music invalid: id: " + String.valueOf(music.id)
                        + ", name: " + music.musicName);
            }
            ((ObjectRef4) self.primary).element = avMusic;
            ((ObjectRef4) self.secondary).element = music.convertToMusicModel();
        }
        // When music was null, the holders were not touched, so the cover lookup below reads
        // whatever model secondary already held.
        int type = 0;
        MusicModel ref2 = (MusicModel) ((ObjectRef4) self.secondary).element;
        if (ref2 != null) {
            type = ref2.type;
        }
        // The step's result is the first cover URL of a model that is not reuse-audio, or null
        // otherwise.
        if (type != MusicModelType.REUSE_AUDIO) {
            MusicModel model0 = (MusicModel) ((ObjectRef4) self.secondary).element;
            if (model0 != null) {
                UrlModel cover = model0.cover;
                if (cover != null) {
                    List<String> urls = cover.urlList;
                    if (urls != null) {
                        return (urls != null) ? ListUtils.getOrNull(urls, 0) : null;
                    }
                }
            }
        }
        return null;
    }

    // === case 17: 配置拉取与应用 ===
    public static final Object handleConfigFetch(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 17 runs entirely inside one try; any Throwable, checked ones included, is rethrown
        // unchanged through sneakyThrow.
        try {
            boolean hadError = task.isFaulted();
            // The three flags are recorded as "0" or "1". For example, a completed, non-faulted
            // task with a JsonObject body logs faulted "0", completed "1" and body "1"; an
            // unfinished task logs completed "0" and body "0".
            String completedFlag = "1";
            String f1 = hadError ? "1" : "0";
            String f2;
            if (task.isCompleted()) {
                f2 = task.getResult() instanceof JsonObject ? "1" : "0";
            } else {
                f2 = "0";
                completedFlag = "0";
            }
            EventParams params = new EventParams();
            params.put("task_is_faulted", f1);
            params.put("task_is_completed", completedFlag);
            params.put("body_is_jsonobject", f2);
            // The tracking event is sent before any branch, so every outcome is counted.
            AppLogEventTracker.logBundle("touch_point_setting_back", params.bundle);

            // A faulted fetch dispatches a new chain that fetches the A/B request and runs the
            // setting task, traces the failure, and ends this step.
            if (task.isFaulted()) {
                TaskChain chain = new TaskChain();
                chain.addTask(new FetchABTestCommonRequest());
                chain.addTask(new SettingTask());
                chain.dispatch();
                TraceRunner.runTraced("config_fetch_success", StringTable.getArray(614));
                return null;
            }
            if (!task.isCompleted()) {
                return null;
            }
            JsonObject wholeConfig = (JsonObject) task.getResult();
            // A completed task whose body is not a JsonObject fails the cast above and goes to the
            // outer catch; only a null body returns quietly.
            if (wholeConfig == null) {
                return null;
            }
            // When Jato is enabled, the current thread's priority is raised for the heavy work
            // below and reset near the end of the success path.
            int tid = android.os.Process.myTid();
            if (JatoConfig.isEnabled()) {
                Jato.setPriority(tid, JatoConfig.getPriority());
            }
            Context ctx = (Context) self.secondary;
            // Sets the cache directory lazily from the app's files directory when it is unset or
            // not marked ready.
            if (CacheDirHolder.cacheDir == null || !CacheDirHolder.ready) {
                CacheDirHolder.cacheDir = ctx.getFilesDir();
            }
            File dir = CacheDirHolder.cacheDir;
            // The marker file makes the repository cleanup run at most once per files directory.
            File markerFile = new File(dir, "clear_repo_once_file");
            if (!markerFile.exists()) {
                try {
                    Keva libraRepo = KevaImpl.getRepoSync("libra_config_center_repo", 1);
                    // Both config repositories are cleared only when the first one lacks the
                    // "player_dynamic_option_config" entry. An exception there is printed and the
                    // marker is still created, so the cleanup is not retried.
                    if (!libraRepo.contains("player_dynamic_option_config")) {
                        libraRepo.clear();
                        KevaImpl.getRepoSync("config_center_repo", 1).clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An IOException from createNewFile goes to the outer catch and aborts the rest of
                // the apply.
                markerFile.createNewFile();
            }
            JsonObject data = wholeConfig.getAsJsonObject("data");
            // Both lookup maps are emptied so the passes below rebuild them from this response
            // alone.
            ConfigReloader.knownKeys.clear();
            ConfigReloader.vidToKey.clear();
            ConfigReloader.pendingEntries.isEmpty();

            // Applies each declared config item by its declared type; every typed branch catches
            // Throwable per key, so one malformed entry is logged and the loop goes on.
            Map<String, ConfigItem> configItems = DeclaredConfigRegistry.configItems;
            for (Map.Entry<String, ConfigItem> entry : configItems.entrySet()) {
                String key = entry.getKey();
                SaveConfigType.ConfigType type = entry.getValue().type;
                // Items with no type are skipped in the same way as OBJECT items.
                if (type == null) {
                    ConfigReloader.skipKey(data, key);
                    continue;
                }
                switch (type) {
                    case BOOLEAN:
                        try {
                            // A numeric val is stored as a boolean: any non-zero number gives
                            // true, so 2 gives true and 0 gives false. A missing val removes the
                            // key.
                            ConfigReloader.reloadKey(data, key);
                            JsonObject subObj = data.getAsJsonObject(key);
                            JsonPrimitive valueElement = null;
                            if (subObj != null) {
                                valueElement = subObj.getAsJsonPrimitive("val");
                            }
                            if (valueElement != null) {
                                if (valueElement.isNumber()) {
                                    ABTestLocalStore.instance.put(key, valueElement.getAsInt() != 0);
                                } else {
                                    ABTestLocalStore.instance.put(key, valueElement.getAsBoolean());
                                }
                            } else {
                                ABTestLocalStore.instance.remove(key);
                            }
                        } catch (Throwable ex) {
                            ExceptionLogger.log("PreciseExposureManager " + ex + "  , key: " + key);
                        }
                        break;
                    case STRING:
                        try {
                            ConfigReloader.reloadKey(data, key);
                            JsonObject subObj = data.getAsJsonObject(key);
                            JsonElement valueElement = null;
                            if (subObj != null) {
                                valueElement = subObj.get("val");
                            }
                            if (valueElement != null) {
                                ABTestLocalStore.instance.put(key, valueElement.getAsString());
                            } else if (data.has(key)) {
                                ABTestLocalStore.instance.put(key, (String) null);
                            } else {
                                ABTestLocalStore.instance.remove(key);
                            }
                        } catch (Throwable ex) {
                            ExceptionLogger.log("PreciseExposureManager " + ex + "  , key: " + key);
                        }
                        break;
                    case INT:
                        try {
                            ConfigReloader.reloadKey(data, key);
                            JsonObject subObj = data.getAsJsonObject(key);
                            JsonPrimitive valueElement = null;
                            if (subObj != null) {
                                valueElement = subObj.getAsJsonPrimitive("val");
                            }
                            if (valueElement != null) {
                                // An INT entry given as a boolean is stored as 1 or 0.
                                if (valueElement.isBoolean()) {
                                    ABTestLocalStore.instance.put(key,
                                            valueElement.getAsBoolean() ? 1 : 0);
                                } else {
                                    ABTestLocalStore.instance.put(key, valueElement.getAsInt());
                                }
                            } else {
                                ABTestLocalStore.instance.remove(key);
                            }
                        } catch (Throwable ex) {
                            ExceptionLogger.log("PreciseExposureManager " + ex + "  , key: " + key);
                        }
                        break;
                    case LONG:
                        try {
                            ConfigReloader.reloadKey(data, key);
                            JsonObject subObj = data.getAsJsonObject(key);
                            JsonElement valueElement = null;
                            if (subObj != null) {
                                valueElement = subObj.get("val");
                            }
                            if (valueElement != null) {
                                // LONG, DOUBLE and FLOAT values go through Gson's getAs
                                // conversions; a val that cannot convert throws and is caught for
                                // that key.
                                ABTestLocalStore.instance.put(key, valueElement.getAsLong());
                            } else {
                                ABTestLocalStore.instance.remove(key);
                            }
                        } catch (Throwable ex) {
                            ExceptionLogger.log("PreciseExposureManager " + ex + "  , key: " + key);
                        }
                        break;
                    case DOUBLE:
                        try {
                            ConfigReloader.reloadKey(data, key);
                            JsonObject subObj = data.getAsJsonObject(key);
                            JsonElement valueElement = null;
                            if (subObj != null) {
                                valueElement = subObj.get("val");
                            }
                            if (valueElement != null) {
                                ABTestLocalStore.instance.put(key, valueElement.getAsDouble());
                            } else {
                                ABTestLocalStore.instance.remove(key);
                            }
                        } catch (Throwable ex) {
                            ExceptionLogger.log("PreciseExposureManager " + ex + "  , key: " + key);
                        }
                        break;
                    case FLOAT:
                        try {
                            ConfigReloader.reloadKey(data, key);
                            JsonObject subObj = data.getAsJsonObject(key);
                            JsonElement valueElement = null;
                            if (subObj != null) {
                                valueElement = subObj.get("val");
                            }
                            if (valueElement != null) {
                                ABTestLocalStore.instance.put(key, valueElement.getAsFloat());
                            } else {
                                ABTestLocalStore.instance.remove(key);
                            }
                        } catch (Throwable ex) {
                            ExceptionLogger.log("PreciseExposureManager " + ex + "  , key: " + key);
                        }
                        break;
                    case STRING_ARRAY:
                        try {
                            ConfigReloader.reloadKey(data, key);
                            JsonObject subObj = data.getAsJsonObject(key);
                            JsonElement valueElement = null;
                            if (subObj != null) {
                                valueElement = subObj.get("val");
                            }
                            if (valueElement != null) {
                                // Arrays are parsed with the store's own Gson into a String array;
                                // as with strings, a present key without val stores null.
                                String[] arr = ABTestLocalStore.instance.getGson().fromJson(valueElement, String[].class);
                                ABTestLocalStore.instance.putArray(key, arr);
                            } else if (data.has(key)) {
                                ABTestLocalStore.instance.putArray(key, (String[]) null);
                            } else {
                                ABTestLocalStore.instance.remove(key);
                            }
                        } catch (Throwable ex) {
                            ExceptionLogger.log("PreciseExposureManager " + ex + "  , key: " + key);
                        }
                        break;
                    case OBJECT:
                        // OBJECT items are handed to skipKey instead of being written to the local
                        // store.
                        ConfigReloader.skipKey(data, key);
                        break;
                    default:
                        ConfigReloader.skipKey(data, key);
                        break;
                }
            }
            // 从响应构建键/vid映射
            for (String key : data.keySet()) {
                // Reloads undeclared response keys whose type is "1"; declared keys were already
                // reloaded in the loop above.
                JsonObject itemObj = data.getAsJsonObject(key);
                if (itemObj == null) continue;
                JsonElement typeVal = itemObj.getAsJsonPrimitive("type");
                if (typeVal == null) continue;
                String typeStr = typeVal.getAsString();
                if (typeStr != null && "1".equals(typeStr) && !configItems.containsKey(key)) {
                    ConfigReloader.reloadKey(data, key);
                }
            }
            // Maps each non-empty vid to its key, for type "1" entries only; entries lacking an
            // object body, a vid or a type are skipped.
            for (String key : data.keySet()) {
                JsonObject itemObj = data.getAsJsonObject(key);
                if (itemObj == null) continue;
                JsonElement vidVal = itemObj.getAsJsonPrimitive("vid");
                if (vidVal == null) continue;
                String vidStr = vidVal.getAsString();
                if (vidStr == null) continue;
                JsonElement typeVal = itemObj.getAsJsonPrimitive("type");
                if (typeVal == null) continue;
                String typeStr = typeVal.getAsString();
                if (typeStr == null) continue;
                if (TextUtils.isEmpty(vidStr)) continue;
                if (TextUtils.equals(typeStr, "1")) {
                    ConfigReloader.vidToKey.put(vidStr, key);
                }
            }
            // 清理暴露记录
            List<String> globalVids = ArrayUtils.asList(
                    ConfigReloader.store.getStringArray("__exposed_vids", new String[0]));
            // Drops exposed vids that are not in knownKeys from the global list, which was cleared
            // at the start of this pass.
            boolean changed = false;
            for (Iterator iter = globalVids.iterator(); iter.hasNext(); ) {
                Object vid = iter.next();
                if (!ConfigReloader.knownKeys.containsKey(vid)) {
                    iter.remove();
                    changed = true;
                }
            }
            // The per-user list is keyed by uid; for example, uid 42 gives
            // "{__exposed_vids_for_current_user}_{42}".
            String uid = AccountManager.getInstance().getUid();
            String userStoreKey = "{__exposed_vids_for_current_user}_{" + uid + "}";
            List<String> userVids = ArrayUtils.asList(
                    ConfigReloader.store.getStringArray(userStoreKey, new String[0]));
            for (Iterator iter = userVids.iterator(); iter.hasNext(); ) {
                Object vid = iter.next();
                if (!ConfigReloader.knownKeys.containsKey(vid)) {
                    iter.remove();
                    changed = true;
                }
            }
            // If either list lost an entry, both lists are written back.
            if (changed) {
                Keva storeRef = ConfigReloader.store;
                Object[] arr1 = globalVids.toArray(new String[0]);
                if (arr1 == null) throw new NullCheckException((byte) 0);
                storeRef.storeStringArray("__exposed_vids", (String[]) arr1);
                Keva storeRef2 = ConfigReloader.store;
                String key2 = "{__exposed_vids_for_current_user}_{" + uid + "}";
                Object[] arr2 = userVids.toArray(new String[0]);
                if (arr2 == null) throw new NullCheckException((byte) 0);
                storeRef2.storeStringArray(key2, (String[]) arr2);
            }
            // Resets the user preference, then stores the exposed vids joined with commas.
            ConfigReloader.getUserPrefs().setValue(null);
            ConfigReloader.getUserPrefs().setValue(
                    ArrayUtils.joinWithSeparator(ConfigReloader.getExposedVids(), ",", null, null, 0, null, null, 62));
            ConfigReloader.commitExposed();

            // The monitor brackets the apply so the first phase is measured under requestKey.
            ServiceHolder.instance.startMonitor(((FetchABTestCommonRequest) self.primary).requestKey, false);
            ConfigSyncer.applyAllConfigs(data);
            BooleanStore.set(true);
            ServiceHolder.instance.stopMonitor(((FetchABTestCommonRequest) self.primary).requestKey, false);

            ServiceHolder.instance.startMonitor(((FetchABTestCommonRequest) self.primary).requestKeyAlt, false);
            // Builds a flat map from each object entry's key to its "val"; an entry without val is
            // added as JsonNull by Gson.
            JsonObject settingsConfig = new JsonObject();
            Iterable dataKeys = data.keySet();
            if (dataKeys != null) {
                for (Object k : dataKeys) {
                    String key2 = (String) k;
                    if (key2 != null) {
                        JsonElement jv = data.get(key2);
                        if (jv != null && jv instanceof JsonObject) {
                            JsonObject ms = (JsonObject) jv;
                            settingsConfig.add(key2, ms.get("val"));
                        }
                    }
                }
            }
            // Settings are filled from that map and marked ready inside the second monitor
            // bracket, under requestKeyAlt.
            SettingsManager.getInstance().fillSettings(settingsConfig);
            BooleanStore.setReady(true);
            ServiceHolder.instance.stopMonitor(((FetchABTestCommonRequest) self.primary).requestKeyAlt, false);

            // Dispatches the zstd dictionary update and refreshes the A/B API only after both
            // apply phases have finished.
            TaskChain chain2 = new TaskChain();
            chain2.addTask(new ZstdDictUpdateTask());
            chain2.dispatch();
            ABTestApi.getInstance().refresh();
            try {
                // A missing meta_version is stored as an empty string; any exception while reading
                // it is ignored, so it never aborts the apply.
                JsonElement mv = wholeConfig.getAsJsonPrimitive("meta_version");
                String mvStr = mv != null ? mv.getAsString() : "";
                String mvFinal = mvStr != null ? mvStr : "";
                SettingsRequestPrefs.abCommonMetaVersion.set(mvFinal);
            } catch (Exception e) {
            }
            // Copies the "ul_use_libra_setting" flag, defaulting to true, into the settings
            // repository under another key.
            Keva settingsRepo = KevaImpl.getRepo("settings_v3_config", 1);
            SettingsManager.getInstance();
            settingsRepo.storeBoolean("tt_use_libra_config_and",
                    SettingsManager.getBoolean("ul_use_libra_setting", true));
            // The tool API, when present, receives the same flat settings map.
            CreativeToolApi toolApi = ToolApiHolder.getApi(true);
            if (toolApi != null) {
                toolApi.setGson(settingsConfig);
            }
            boolean isTiktok = RegionHelper.isTiktokRegion();
            KeyValueStore.getInstance().storeBoolean("is_in_tiktok_region", isTiktok);
            IpcOptionInitializer.init();
            TraceRunner.runTraced("config_fetch_success", StringTable.getArray(615));
            // Starts the background AB key cache task only when cacheState is 1 and the offline
            // limit applies.
            if (ABKeyCache.cacheState == 1 && OfflineModeLimitSetting.hasLimit()) {
                TaskChain chain3 = new TaskChain();
                chain3.addTask(new ABKeyCacheBackgroundTask());
                chain3.dispatch();
            }
            // Priority is reset only on this path; the earlier returns happen before it is raised.
            if (JatoConfig.isEnabled()) {
                Jato.resetPriority(tid);
            }
            // Either debug flag empties the settings memory cache after the new values are in
            // place.
            if (SettingsCacheDebugFlags.isEnabled() || SettingsCacheDebugFlags.isLogEnabled()) {
                SettingsCache.INSTANCE.getMemoryCache().clear();
            }
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    // === case 18: 刷新当前作品信息 ===
    public static final Object updateCurrentAweme(KindSwitchTaskContinuation self, TaskExecutor task) {
        // Kind 18 notifies the feed fragment of the held item's aid.
        AwemeHolder holder = (AwemeHolder) self.secondary;
        // Fires when the held item is no longer the fragment's current one, or when pendingCount
        // is 0; for example, the same item with pendingCount 1 does nothing. A null aid also does
        // nothing.
        if (holder.aweme != ((AbsFeedFragment) self.primary).getCurrentAweme()
                || ((AbsFeedFragment) self.primary).pendingCount == 0) {
            String aid = (holder.aweme != null) ? holder.aweme.aid : null;
            if (aid != null) {
                ((AbsFeedFragment) self.primary).onAidChanged(aid);
            }
        }
        return null;
    }

    /**
     * The task engine calls this once the antecedent task finishes; the result of the selected
     * handler becomes the continuation's result.
     */
    @Override
    public final Object then(TaskExecutor task) {
        // An unmatched kind returns null and never reads primary or secondary.
        switch (kind) {
            case 0: return resolveFileUrl(this, task);
            case 1: return handleSettingsResult(this, task);
            case 2: return onMusicDownloaded(this, task);
            case 3: return onEffectChecked(this, task);
            case 4: return handleSaveResult(this, task);
            case 5: return onPublishResult(this, task);
            case 6: return loadMusicUrl(this, task);
            case 7: return trimMusicSegment(this, task);
            case 8: return deliverMediaList(this, task);
            case 9: return handleRecommendSynthetic(this, task);
            case 10: return buildUserItems(this, task);
            case 11: return applyMusicSegmentInfo(this, task);
            case 12: return loadSegmentIfReady(this, task);
            case 13: return applySegmentInfo(this, task);
            case 14: return updateSegmentInfo(this, task);
            case 15: return setTrimmedSegment(this, task);
            case 16: return convertMusicResult(this, task);
            case 17: return handleConfigFetch(this, task);
            case 18: return updateCurrentAweme(this, task);
            default: return null;
        }
    }

    // 不声明受检异常而直接重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T is unchecked at runtime, so any Throwable,
        // checked ones included, is thrown unchanged without a throws clause at the call site.
        throw (T) thrown;
    }
}
