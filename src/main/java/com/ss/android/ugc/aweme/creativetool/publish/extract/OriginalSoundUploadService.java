/*
 * Runs in the background to produce an aweme's original sound as an AAC file and upload it.
 * onHandleIntent reads the stored upload auth key for the current user, the aweme id and the
 * PublishContext from the intent. It then gets an audio path, either by compiling the clip
 * segments and recorded audio with VideoEditor or, when the duration is not positive, by taking
 * the recorded audio URL as it is. That path task is chained through continuations given the auth
 * key and the aweme id. Every failure caught in onHandleIntent ends in handleError.
 */
package com.ss.android.ugc.aweme.creativetool.publish.extract;

import app.feed.PlayerKitAppContext;
import app.feed.AppSettings;
import app.feed.AudioUploadContinuation;
import app.feed.BaseIntentService;
import app.feed.CollectionUtils;
import app.feed.CompileFileType;
import app.feed.CompileParamBuilder;
import app.feed.CompileType;
import app.feed.ContinuationCallback;
import app.feed.CoverSettings;
import app.feed.CreativeServices;
import app.feed.EditorParam;
import app.feed.EmptyChecker;
import app.feed.EncodedQuery;
import app.feed.LogcatErrorReporter;
import app.feed.ExtractFrameCleaner;
import app.feed.CreativeToolFileUtils;
import app.feed.JsonUtils;
import app.feed.LevelFilteredLogger;
import app.feed.CreativeLogger;
import app.feed.ObjectRef4;
import app.feed.OriginalSoundCompileCallback;
import app.feed.OriginalSoundUploadListener;
import app.feed.PathPrefixProvider;
import app.feed.PostRequest;
import app.feed.AudioSessionState;
import app.feed.LocalPushCheckScheduler;
import app.feed.MainProcessUtils;
import app.feed.RequestUrl;
import app.feed.SettableTask;
import app.feed.StartupTaskContinuation;
import app.feed.TaskExecutor;
import app.feed.VideoEditor;

import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;
import com.ss.android.vesdklite.model.MediaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OriginalSoundUploadService extends BaseIntentService {

    /**
     * Declares the POST that sets an aweme's audio track, passing the aweme id and the uploaded
     * audio URI as encoded query parameters.
     */
    public interface AudioUploadApi {

        @RequestUrl("/aweme/v2/aweme/audiotrack/update/")
        @PostRequest
        TaskExecutor<BaseResponse> uploadAudio(@EncodedQuery(value = "aweme_id") String awemeId, @EncodedQuery(value = "audiotrack_uri") String audioUri);
    }

    /**
     * Turns an upload into a task. An invalid path fails at once, and a missing upload API or
     * uploader fails the task. Otherwise the uploader starts and its listener settles the task
     * later.
     */
    public static TaskExecutor<String> uploadOriginalSound(String compiledAudioPath, UploadAuthKey authKey) {
        if (!EmptyChecker.isValid(compiledAudioPath)) {
            return TaskExecutor.failed(new IllegalStateException(""));
        }
        SettableTask settableTask = new SettableTask();
        // The uploader sits in a holder so the listener, built with that same holder, can reach it
        // once it is assigned.
        ObjectRef4<AbstractFileUploader> fileUploader = new ObjectRef4<>();
        fileUploader.element = null;
        try {
            CreativeToolUploadApi uploadApi = CreativeToolUploadApi.Companion.getInstance();
            fileUploader.element = uploadApi != null ? uploadApi.genFileUploader(authKey, compiledAudioPath) : null;
            if (fileUploader.element == null) {
                settableTask.setException(new Exception(""));
                return settableTask.task;
            }
            fileUploader.element.setListener(new OriginalSoundUploadListener(authKey, fileUploader, settableTask));
            fileUploader.element.setBizType("original_sound_upload");
            fileUploader.element.setFilePath(compiledAudioPath);
            fileUploader.element.start();
        } catch (Exception e) {
            AbstractFileUploader uploader = fileUploader.element;
            if (uploader != null) {
                uploader.cancel();
            }
            settableTask.setException(e);
        }
        return settableTask.task;
    }

    public static void handleError(Exception exc) {
        // Marks the task complete before logging, so the completion step runs even though the
        // error is only reported.
        onTaskComplete();
        LogcatErrorReporter.logThrowable(exc);
    }

    public static void onTaskComplete() {
        CreativeLogger.debug("OriginalSoundUploadService", "onTaskComplete");
        ExtractFrameCleaner.INSTANCE.onTaskCompleted("OriginalSoundUploadService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // The extras hold a PublishContext Parcelable, which Android can only unmarshal with a
        // class loader that knows its class.
        intent.setExtrasClassLoader(PublishContext.class.getClassLoader());
        try {
            String sessionKey = JsonUtils.instance.getCreativeUserInfoProvider().getUid();
            // The auth key is stored as JSON per user id. A null user id is looked up as "", and
            // an empty result aborts with an exception.
            String json = AppSettings.getAuthKeyUid(sessionKey == null ? "" : sessionKey);
            if (TextUtils.isEmpty(json)) {
                throw new IllegalStateException("");
            }
            String stringExtra = intent.getStringExtra("bundle_key_aweme_id");
            if (stringExtra == null) {
                throw new IllegalStateException("");
            }
            PublishContext publishContext = (PublishContext) intent.getParcelableExtra("bundle_key_publish_context");
            if (publishContext == null) {
                throw new IllegalStateException("");
            }
            UploadAuthKey uploadAuthKey = CreativeServices.defaultService.getGson().fromJson(json, UploadAuthKey.class);
            String creationId = publishContext.creativeInfo.creationId;
            SettableTask settableTask = new SettableTask();
            TaskExecutor task;
            // A positive duration means there is video to compile; otherwise the recorded audio
            // URL is used directly, or the task fails if it is not valid.
            if (publishContext.editPreviewInfo.getDuration() > 0) {
                EditorParam editorParam = new EditorParam();
                if (publishContext.editPreviewInfo.audioRecorderParam.needOriginalSound) {
                    LevelFilteredLogger.info("OriginalSoundUploadService, video segment size: " + publishContext.editPreviewInfo.segments.size());
                    if (publishContext.editPreviewInfo.getDuration() > 0) {
                        List<VideoSegmentInfo> segments = publishContext.editPreviewInfo.segments;
                        // Segments are laid end to end on one timeline: clips [1000, 3000] and
                        // [500, 1500] give seqIn/seqOut of 0/2000 and 2000/3000. The running
                        // offset is a long cast to int for each bound.
                        long offset = 0;
                        List<MediaInfo> arrayList = new ArrayList<>(CollectionUtils.estimateSize(segments, 10));
                        for (VideoSegmentInfo videoSegmentInfo : segments) {
                            long segmentLength = videoSegmentInfo.getClipInfo().end - videoSegmentInfo.getClipInfo().start;
                            MediaInfo mediaInfo = new MediaInfo();
                            mediaInfo.mMediaPath = videoSegmentInfo.getFilePath();
                            mediaInfo.mSeqIn = (int) offset;
                            offset += segmentLength;
                            mediaInfo.mSeqOut = (int) offset;
                            arrayList.add(mediaInfo);
                        }
                        editorParam.videoInfos = arrayList;
                    }
                    LevelFilteredLogger.info("OriginalSoundUploadService, has sound video segment size: " + editorParam.videoInfos.size());
                }
                // A valid recorded audio file is added as a single track spanning 0 to the full
                // duration, cast to int.
                String uri = publishContext.editPreviewInfo.audioRecorderParam.audioUrl;
                if (CoverSettings.INSTANCE.isValid(uri)) {
                    MediaInfo mediaInfo2 = new MediaInfo();
                    mediaInfo2.mMediaPath = uri;
                    mediaInfo2.mSeqIn = 0;
                    mediaInfo2.mSeqOut = (int) publishContext.editPreviewInfo.getDuration();
                    editorParam.audioInfos = Collections.singletonList(mediaInfo2);
                }
                VideoEditor videoEditor = new VideoEditor();
                // A non-zero result from initWith fails the task without compiling anything.
                if (videoEditor.initWith(editorParam) != 0) {
                    settableTask.setException(new IllegalStateException(""));
                    task = settableTask.task;
                } else {
                    // The file goes into the creation's audio record directory, with the current
                    // time in milliseconds in its name to keep successive files apart.
                    String audioPath = PathPrefixProvider.withTrailingSeparator(CreativeToolFileUtils.getAudioRecordDir(creationId)) + "extract-frame-audio-" + System.currentTimeMillis() + ".aac";
                    CompileParamBuilder compileParamsBuilder = new CompileParamBuilder(CompileType.COMPILE_TYPE_ONLY_UPLOAD);
                    compileParamsBuilder.setPath(audioPath);
                    compileParamsBuilder.params.compileFileType = CompileFileType.COMPILE_FILE_TYPE_AAC;
                    // The callback is given the task and the output path so the compile result can
                    // settle the task; it is set before compile starts.
                    videoEditor.setListener(new OriginalSoundCompileCallback(settableTask, audioPath));
                    videoEditor.compile(compileParamsBuilder.build());
                    task = settableTask.task;
                }
            } else {
                String uri = publishContext.editPreviewInfo.audioRecorderParam.audioUrl;
                task = EmptyChecker.isValid(uri) ? TaskExecutor.completed(uri) : TaskExecutor.failed(new IllegalStateException(""));
            }
            // The audio path task is continued with the auth key, then with the aweme id, then one
            // more continuation. onHandleIntent returns without waiting for them.
            task.continueWith(new ContinuationCallback(uploadAuthKey, 43)).then(new AudioUploadContinuation(stringExtra)).then(new StartupTaskContinuation(4));
        } catch (OutOfMemoryError e) {
            LevelFilteredLogger.info2("OriginalSoundUploadService", "deserialization PublishContext failed");
            handleError(new Exception(e));
        } catch (Exception e) {
            LevelFilteredLogger.info2("OriginalSoundUploadService", "original sound upload failed");
            handleError(e);
        }
    }

    @Override
    public final void onCreate() {
        // The local push check starts only in the main process, and only while an audio session is
        // active and not yet reported. It runs before the service's own setup.
        if (MainProcessUtils.isMainProcess(PlayerKitAppContext.application) && AudioSessionState.isActive() && !AudioSessionState.reported) {
            LocalPushCheckScheduler.startCheck();
        }
        super.onCreate();
    }
}
