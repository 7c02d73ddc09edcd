/*
 * Runs one of five small jobs picked by the type code, where owner is an object whose class
 * depends on the job and index is its integer argument. Three jobs forward index to a callback or
 * listener, one logs a banner receipt event, and the load job runs a paged request, then on
 * failure pads its timing, maps the error to a numeric code and notifies the loader. The loader's
 * state holds the index of the current load; this task acts only while its own index still
 * matches, and clears the state afterward.
 */
package tasks;

import app.feed.ActionBindingHandler;
import app.feed.ApiException;
import app.feed.CompileCallbackBridge;
import app.feed.CompileStateForwarder;
import app.feed.ConstantsHolder;
import app.feed.DataException;
import app.feed.DataLoader;
import app.feed.DataResult;
import app.feed.ServerErrorCodeException;
import app.feed.ErrorWrapper;
import app.feed.EventParams;
import app.feed.AppLogEventTracker;
import app.feed.InfoCardView;
import app.feed.NetworkError;
import app.feed.CursorPagedResponse;
import app.feed.InfoCardPicture;
import app.feed.ReferralFeedBanner;
import app.feed.ResultErrorUtils;
import app.feed.TaskExecutor;
import app.feed.TimedRequest;
import app.feed.PopupMaterialVideoInfo;
import app.feed.VolumeCallback;

import android.os.SystemClock;

import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TaskCallable implements Callable {
    public final int type;
    public Object owner;
    public int index;
    public TaskCallable(Object obj, int index, int type) {
        this.type = type;
        this.owner = obj;
        this.index = index;
    }

    /**
     * Any exception while reading the flag counts as disabled.
     */
    public static boolean isFeatureEnabled() {
        try {
            return ConstantsHolder.DEFAULTS.isEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final Object call() throws InterruptedException {
        switch (type) {
            case 0:
                return runCaptured(this);
            case 1:
                return runListener(this);
            case 2:
                return runProgress(this);
            case 3:
                return runLoad(this);
            case 4:
                return logBannerReceive(this);
            default:
                return null;
        }
    }

    public static final Object runCaptured(TaskCallable task) {
        ((Function1) ((ActionBindingHandler) task.owner).captured).invoke(task.index);
        return Unit.INSTANCE;
    }

    public static final Object runListener(TaskCallable task) {
        ((CompileStateForwarder) task.owner).listener.logCode(task.index);
        return Unit.INSTANCE;
    }

    /**
     * Returns null rather than Unit when no callback is set.
     */
    public static final Object runProgress(TaskCallable task) {
        VolumeCallback callback = ((CompileCallbackBridge) task.owner).task.owner.callback;
        if (callback != null) {
            callback.setProgress(task.index);
            return Unit.INSTANCE;
        }
        return null;
    }

    public static final Object runLoad(TaskCallable task) throws InterruptedException {
        Object result;
        // The request keeps its start time, used below to measure elapsed time.
        TimedRequest request = ((DataLoader) task.owner).createRequest(task.index);
        try {
            TaskExecutor executor = ((DataLoader) task.owner).createTask(request);
            if (executor == null) {
                // A missing executor, a recorded error or a failed validity check all end in the
                // catch, which wraps the throwable in ErrorWrapper.
                throw new Exception("");
            }
            executor.await();
            if (executor.hasError()) {
                throw executor.getError();
            }
            result = (CursorPagedResponse) executor.getResult();
            if (result != null) {
                ((CursorPagedResponse) result).checkValid();
            }
        } catch (Throwable th) {
            result = new ErrorWrapper(th);
        }
        // A newer load may have replaced the state; then the result is dropped and neither
        // lastCount nor the state changes.
        if (((DataLoader) task.owner).state.get() == task.index) {
            CursorPagedResponse response = result instanceof ErrorWrapper ? null : (CursorPagedResponse) result;
            // Success resets the consecutive failure count before handing the response to the
            // loader.
            if (response != null) {
                ((DataLoader) task.owner).lastCount = 0;
                ((DataLoader) task.owner).load(request, response);
            } else {
                Throwable error = ResultErrorUtils.getError(result);
                if (error != null) {
                    ((DataLoader) task.owner).lastCount++;
                    long elapsedRealtime = SystemClock.elapsedRealtime() - request.startTime;
                    // Wait out the rest of the retry delay before reporting the failure.
                    if (((DataLoader) task.owner).lastCount >= 3 && request.requestType == 2) {
                        // From the third straight failure of a type 2 request, the report waits
                        // until lastCount times 3 seconds have passed since start; for example
                        // lastCount 3 and 2000 ms elapsed give a 9000 ms delay and a 7000 ms
                        // sleep.
                        long delay = ((DataLoader) task.owner).lastCount * 3000L;
                        if (delay > elapsedRealtime) {
                            Thread.sleep(delay - elapsedRealtime);
                        }
                    } else if (request.requestType == 1 && !isFeatureEnabled()) {
                        // Type 1 requests with the flag off report no sooner than 800 ms after
                        // start: 300 ms elapsed gives a 500 ms sleep. An interrupt during either
                        // sleep leaves call with InterruptedException before the loader is told or
                        // the state is reset.
                        long remaining = 800L - elapsedRealtime;
                        if (remaining > 0) {
                            Thread.sleep(remaining);
                        }
                    }
                    DataException dataException;
                    // Codes by error class: 1003 for API and server code errors, 1004 for JSON
                    // syntax, 1005 for interrupts and network errors, otherwise 1001 with the flag
                    // on or 1002 with it off. The message is the simple class name, a space and
                    // the error message.
                    if ((error instanceof ApiException) || (error instanceof ServerErrorCodeException)) {
                        dataException = new DataException(1003, error.getClass().getSimpleName() + " " + error.getMessage(), error);
                    } else if (error instanceof InterruptedException) {
                        dataException = new DataException(1005, error.getClass().getSimpleName() + " " + error.getMessage(), error);
                    } else if (error instanceof JsonSyntaxException) {
                        dataException = new DataException(1004, error.getClass().getSimpleName() + " " + error.getMessage(), error);
                    } else if (error instanceof NetworkError) {
                        dataException = new DataException(1005, error.getClass().getSimpleName() + " " + error.getMessage(), error);
                    } else {
                        if (isFeatureEnabled()) {
                            dataException = new DataException(1001, error.getClass().getSimpleName() + " " + error.getMessage(), error);
                        } else {
                            dataException = new DataException(1002, error.getClass().getSimpleName() + " " + error.getMessage(), error);
                        }
                    }
                    DataLoader loader = (DataLoader) task.owner;
                    // When a previous result exists, its items and hasMore are copied into a new
                    // DataResult sent with the error; otherwise null is sent.
                    Pair previous = loader.getLastResult();
                    DataResult dataResult = null;
                    if (previous != null) {
                        DataResult last = (DataResult) previous.getFirst();
                        if (last != null) {
                            dataResult = new DataResult<>(last.items, last.hasMore, false, null, false, 24);
                        }
                    }
                    loader.notifyResult(dataResult, dataException, false);
                    loader.resetBackoff();
                }
            }
            ((DataLoader) task.owner).state.set(0);
            // The state is cleared after success and after a reported failure alike; a pending
            // back-off flag is consumed and turned into setState(2).
            if (((DataLoader) task.owner).backingOff) {
                ((DataLoader) task.owner).backingOff = false;
                ((DataLoader) task.owner).setState(2);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object logBannerReceive(TaskCallable task) {
        ReferralFeedBanner banner = ((InfoCardView) task.owner).dataModel;
        // A missing model or id falls back to unknown, as does the material id when nothing below
        // sets it.
        String notificationId = (banner == null || banner.notificationId == null) ? "unknown" : banner.notificationId;
        String materialId = "unknown";
        ReferralFeedBanner current = ((InfoCardView) task.owner).dataModel;
        // Banner type 1 takes the material id of the first picture and type 2 that of the first
        // video; other types, empty lists or a null first entry keep unknown.
        if (current != null && current.bannerType == 1) {
            ReferralFeedBanner model = ((InfoCardView) task.owner).dataModel;
            if (model != null) {
                List<InfoCardPicture> pictures = model.pictures;
                if (pictures != null && !pictures.isEmpty()) {
                    InfoCardPicture picture = pictures.get(0);
                    if (picture != null && picture.materialId != null) {
                        materialId = picture.materialId;
                    }
                }
            }
        } else {
            ReferralFeedBanner model = ((InfoCardView) task.owner).dataModel;
            if (model != null && model.bannerType == 2) {
                ReferralFeedBanner videoModel = ((InfoCardView) task.owner).dataModel;
                if (videoModel != null) {
                    List<PopupMaterialVideoInfo> videos = videoModel.videos;
                    if (videos != null && !videos.isEmpty()) {
                        PopupMaterialVideoInfo video = videos.get(0);
                        if (video != null && video.materialId != null) {
                            materialId = video.materialId;
                        }
                    }
                }
            }
        }
        // index is logged as the result value.
        int intValue = task.index;
        EventParams params = new EventParams();
        params.put("result", intValue);
        params.put("notification_id", notificationId);
        params.put("material_id", materialId);
        AppLogEventTracker.logMap("touch_point_banner_receive_front_message", params.values);
        return Unit.INSTANCE;
    }
}
