package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.creativetool.publish.PublishNotifyService;

import java.util.LinkedHashMap;

import kotlin.Unit;

/**
 * One continuation for many tasks: l0 is what the caller captured and index picks the body that
 * handles the finished task. An index with no body ignores the task and answers null.
 */
public class ContinuationCallback implements TaskContinuation {
    public final Object l0;
    public final int index;

    public ContinuationCallback(Object l0, int index) {
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public Object then(TaskExecutor task) throws Exception {
        switch (this.index) {
            case 0: {
                // Voice code check: a failed request or a missing result answers false.
                BoolDataResponse response = task.isFaulted() || task.isCancelled() ? null : (BoolDataResponse) task.getResult();
                ((BoolCallback) this.l0).onResult(response != null && response.data != null && response.data.result);
                return Unit.INSTANCE;
            }
            case 17: {
                // x.getCreativeToolDraftInfo answers with the draft info of the tool config.
                DraftsDescInfo info = task.isFaulted() || task.isCancelled() ? null : (DraftsDescInfo) task.getResult();
                BaseBridgeMethod2.sendResult((MapListener) this.l0, DraftInfoParams.toDraftInfoMap(info), "");
                return Unit.INSTANCE;
            }
            case 18: {
                // x.saveToAlbum: 1 when the file was saved, 0 when not, -1 with the error's message.
                MapListener callback = (MapListener) this.l0;
                if (task.isFaulted()) {
                    BaseBridgeMethod2.sendResponse(callback, -1, String.valueOf(task.getError().getMessage()), new LinkedHashMap<>());
                } else {
                    boolean saved = Boolean.TRUE.equals(task.getResult());
                    BaseBridgeMethod2.sendResponse(callback, saved ? 1 : 0, "", new LinkedHashMap<>());
                }
                return Unit.INSTANCE;
            }
            case 32: {
                // The fallback task settles the task source in place of the failed one.
                SettableTask source = ((ExceptionFallbackContinuation) this.l0).taskSource;
                if (task.isCancelled()) {
                    source.setCancelled();
                } else if (task.isFaulted()) {
                    source.setError(task.getError());
                } else {
                    source.setResult(task.getResult());
                }
                return Unit.INSTANCE;
            }
            case 33:
                // The music page's invokeMusicCutPage event: the loaded segment opens the trim page
                // through ActivityContinuation 40; a failed load opens nothing.
                new ActivityContinuation(((MusicSelectionFragment) this.l0).getActivity(), 40).then(task);
                return Unit.INSTANCE;
            case 34: {
                // The music page's playMusicAudio event: the loaded segment plays in a new player, made
                // and started as MusicTrimFragment does; the old one is stopped first.
                MusicSelectionFragment fragment = (MusicSelectionFragment) this.l0;
                com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo segment = task.isFaulted() || task.isCancelled() ? null
                        : (com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo) task.getResult();
                if (segment != null) {
                    if (fragment.musicPlayer != null) {
                        fragment.musicPlayer.stop();
                    }
                    MediaPlayerController player = MusicAudioTrimmer.trimAudio(segment);
                    if (player != null) {
                        fragment.musicPlayer = player;
                        player.start();
                    }
                }
                return Unit.INSTANCE;
            }
            case 36: {
                // Favourite music: a failed fetch leaves the list as it was.
                if (!task.isFaulted() && !task.isCancelled()) {
                    ((MusicRecommendViewModel) this.l0).favoriteListData.postValue((MusicList) task.getResult());
                }
                return Unit.INSTANCE;
            }
            case 42: {
                // The decoded cover goes into the progress notification at the current progress.
                PublishNotifyService service = (PublishNotifyService) this.l0;
                if (!task.isFaulted() && !task.isCancelled() && task.getResult() != null) {
                    service.coverBitmap = (Bitmap) task.getResult();
                    service.showNotification(service.buildProgressNotification(service, service.lastProgress / 100.0f, service.coverBitmap));
                }
                return Unit.INSTANCE;
            }
            case 43:
                // OriginalSoundUploadService: the extracted audio (file path or url) would be uploaded
                // with the auth key (l0) and its upload key handed on to AudioUploadContinuation. The
                // tree holds no audio uploader, so the upload fails (StartupTaskContinuation 4 ends
                // the service either way); an earlier failure is passed on as it is.
                if (task.isFaulted()) {
                    throw task.getError();
                }
                throw new IllegalStateException("audio upload unavailable");
            case 44: {
                // The ad personalization choice sent to the server (CompliancePersonalization):
                // a stored answer (status 0) saves it locally, anything else only tells the user.
                AdPersonalizationSaveListener listener = (AdPersonalizationSaveListener) this.l0;
                BaseResponse response = task.isFaulted() || task.isCancelled() ? null : (BaseResponse) task.getResult();
                if (response != null && response.status_code == 0) {
                    listener.onShow();
                } else {
                    listener.onHide();
                }
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }
}
