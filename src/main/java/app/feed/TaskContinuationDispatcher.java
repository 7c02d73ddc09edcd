package app.feed;

import com.ss.android.ugc.aweme.legoImpl.task.GeckoSyncSettingsTask;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadVideoResult;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;
import com.ss.android.vesdklite.record.audio.VEAudioRecorderLite;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One continuation for many owners: target is the object the caller captured and index picks the
 * step that runs once the task settles. An index with no step does nothing and returns null.
 */
public class TaskContinuationDispatcher implements TaskContinuation<Object, Object> {
    public final Object target;
    public final int index;

    public TaskContinuationDispatcher(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object then(TaskExecutor<Object> task) throws Exception {
        switch (this.index) {
            case 52: {
                // UploadAuthKeyTaskProvider: the auth-key response becomes the task's result; a
                // failed request fails the task, with the message the QUIC header handler noted
                // in failMsg when there is one.
                ObjectRef4<String> failMsg = (ObjectRef4<String>) this.target;
                if (task.isFaulted()) {
                    Exception error = task.getError();
                    if (failMsg.element != null) {
                        throw new Exception(failMsg.element, error);
                    }
                    throw error;
                }
                return task.getResult();
            }
            case 62: {
                // CreativeToolInterceptor.openRecord on the UI executor: the record page opens with
                // the mob params read from the URL (ACallableS0S1100000_1 25), the way
                // OpenRecordDeepLinkHandler opens it; a context that is not an Activity falls back
                // to the current activity, as the draft route does.
                Object result = task.isFaulted() ? null : task.getResult();
                AVBaseMobParams params = result instanceof AVBaseMobParams
                        ? (AVBaseMobParams) result
                        : new AVBaseMobParams("", "", "", System.currentTimeMillis(), false);
                Activity activity = this.target instanceof Activity
                        ? (Activity) this.target
                        : ActivityTracker.instance.getCurrentActivity();
                CreativeToolApi api = ToolApiHolder.getApi(true);
                if (activity != null && api != null) {
                    api.openEditor(activity, new RecordConfig(params, null, null, null, null, true, false, false,
                            false, null, null, false));
                }
                return null;
            }
            case 67: {
                // CameraPromotionManager.scheduleShow, after the entry delay: the promotion goes on
                // (CameraPromotionTask reads this Boolean) only while its activity is still alive.
                Activity activity = (Activity) this.target;
                return Boolean.valueOf(!activity.isFinishing() && !activity.isDestroyed());
            }
            case 47: {
                // The publisher's cache clear settled: synthesis starts (a started one hands on
                // what it has), and once the publish itself has started the upload key is fetched.
                BasePublisher publisher = (BasePublisher) this.target;
                publisher.syntheticMedia();
                if (publisher.startPublish) {
                    publisher.genUploadAuthKey();
                }
                return null;
            }
            case 50: {
                // The album copy settled: its path is reported; if it failed, the original output
                // is, as when nothing needed saving.
                SaveToCameraAction action = (SaveToCameraAction) this.target;
                action.onSaveSuccess(task.isFaulted() ? action.originalOutput : task.getResult());
                return null;
            }
            case 22:
                // The effect's download (and check) settled, however it ended: the finish action runs.
                ((Function0<?>) this.target).invoke();
                return null;
            case 63:
                // Gecko was not ready: one retry, which does not schedule another.
                ((GeckoSyncSettingsTask) this.target).syncSettings(false);
                return null;
            case 68: {
                // The shared image's local path, or "" when it could not be made.
                Object result = task.isFaulted() ? null : task.getResult();
                ((Function1<String, Unit>) this.target).invoke(result instanceof String ? (String) result : "");
                return null;
            }
            case 76:
                // The submitted save block settled: if it threw, the save task ends with that
                // error so its waiting chain is not left pending. A task the save already settled
                // is left as it is.
                if (task.isFaulted()) {
                    ((ResultHolder<?>) this.target).trySetError(task.getError());
                }
                return null;
            case 15: {
                // DownloadCreativeToolMusicMethod: the music download settled, and the bridge call
                // is answered: success (code 1) for a DownloadResult with code 0, otherwise a
                // failure (code 0) with the result's message when there is one.
                MapListener callback = (MapListener) this.target;
                Object result = task.isFaulted() ? null : task.getResult();
                if (result instanceof DownloadResult && ((DownloadResult) result).statusCode == 0) {
                    BaseBridgeMethod2.sendResult(callback, new LinkedHashMap<String, Object>(), "");
                } else {
                    String message = result instanceof DownloadResult ? ((DownloadResult) result).message : null;
                    BaseBridgeMethod2.sendResponse(callback, 0, message != null ? message : "", new LinkedHashMap<String, Object>());
                }
                return null;
            }
            case 23: {
                // DialogClickListener: the confirmed draft was deleted (on the background
                // executor); its row leaves the adapter it captured on the main thread, as the
                // batch delete removes its rows.
                DialogClickListener listener = (DialogClickListener) this.target;
                if (!task.isFaulted() && !task.isCancelled()) {
                    TaskExecutor.uiExecutor.execute(() -> listener.adapter.removeDraft(listener.event));
                }
                return null;
            }
            case 29: {
                // VoiceOverFragment.showRecordPage: the page's new recorder (EditorCallable 37) gets
                // its capture set up for the edit copy's audio file, with the default capture
                // config, here off the main thread; startRecording needs it below Android S.
                Object result = task.isFaulted() ? null : task.getResult();
                if (result instanceof VEAudioRecorderLite) {
                    VEAudioRecorderLite recorder = (VEAudioRecorderLite) result;
                    recorder.recorderCore.initCapture(recorder.name, new AudioConfig());
                }
                return null;
            }
            case 51: {
                // UploadImagesAction, on the main executor: the last batch's upload result. A
                // successful one goes to the publisher; anything else fails the image upload with
                // the result's error code (-1002 when there is none, as the video upload does).
                UploadImagesAction action = (UploadImagesAction) this.target;
                Object result = task.isFaulted() ? null : task.getResult();
                if (result instanceof UploadVideoResult && ((UploadVideoResult) result).succ) {
                    action.callback.onUploadSuccess((UploadVideoResult) result);
                } else {
                    long code = result instanceof UploadVideoResult ? ((UploadVideoResult) result).errorCode : -1002L;
                    action.onImageUploadFailed(new AbstractImageUploader.ImageUploadInfo(null, code, null, null, 0, null, -1));
                }
                return null;
            }
            default:
                return null;
        }
    }
}
