package app.feed;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.lynx.tasm.ui.image.LynxImageManager;

/**
 * The app side of a Lynx image element's image manager (the tasks that use it trace as
 * "LynxImageManager.*"): the state a request is set up with and the holders it draws through.
 * ImageRequestJobScheduler and RequestSetupTask prepare the hierarchy, holder and controller for
 * currentRequest; AttachTask attaches the holder once the manager is attached; the dispatch tasks
 * report the new drawable to drawableReadyListener and detach what a new request replaced.
 */
public class ImageManager extends LynxImageManager {
    /** Attach and dispatch work is posted here when it may not run in place. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;

    /** The request being shown; a finished load of any other request is ignored. */
    public ImagePipelineRequest currentRequest;

    public DraweeHierarchy hierarchy;
    public HierarchyHolder<DraweeHierarchy> draweeHolder;
    public HierarchyHolder<DraweeHierarchy> previousDraweeHolder;
    public HierarchyHolder<DraweeHierarchy> secondaryHolder;
    public HierarchyHolder<DraweeHierarchy> previousSecondaryHolder;

    public ControllerBuilder controllerBuilder;
    public AbstractRequestBuilder requestBuilder;
    public ControllerHolder controllerHolder;
    public ControllerHolder previousControllerHolder;
    public ImageLoadListener controllerListener;
    public ImageOriginListener imageOriginListener;
    public DrawableReadyListener drawableReadyListener;
    public ReferenceCounted<?> imageReference;

    /** Every request builds a new hierarchy and holder instead of reusing the current ones. */
    public boolean recreateOnRequest;
    public boolean retryEnabled;
    public boolean scaleTypeDisabled;
    public ScaleMode scaleMode;
    public boolean forceFixedScale;
    /** Attach in place when already on the main thread instead of posting. */
    public boolean attachSynchronously;
    public boolean attached;
    public boolean useMainThread;

    public Drawable imageWrapper;
    public String requestKey;
    public String cacheKey;
    public int fadeDuration;
    public long startTime;

    /** Settings applied to the hierarchy after it is built or reset; none when null. */
    public DraweeHierarchy.Params hierarchyParams;
    /** Settings applied to the hierarchy before its scale type is set from scaleMode. */
    public DraweeHierarchy.Params scaleParams;
    /** Whether bitmap results are also shown in the config's own hierarchy. */
    public Config config = new Config();
    /** Reports each finished image to callback. */
    public ResultDispatcher dispatcher = new ResultDispatcher();
    /** Told of each image dispatched for this manager; none when null. */
    public ImageResultListener callback;

    public ImageManager(Context context) {
        this.context = context;
    }

    /** Told of a failed load (ImageRequestListener); nothing in the app acts on the error, so nothing is done. */
    public void fail(Throwable error) {
    }

    /** Whether bitmap results are also set into hierarchy, and that hierarchy. */
    public static class Config {
        public boolean enabled;
        public DraweeHierarchy hierarchy;

        public boolean isEnabled() {
            return enabled;
        }

        public DraweeHierarchy getHierarchy() {
            return hierarchy;
        }
    }

    /** Hands a finished image to the manager's callback. */
    public static class ResultDispatcher {
        public void dispatch(String requestKey, String cacheKey, ImageInfo image, Animatable animatable,
                             int fadeDuration, boolean isFinal, long startTime, ImageResultListener callback) {
            if (callback != null) {
                callback.onResult(image);
            }
        }
    }

    /** Marks the manager attached, so the attach task attaches its holder. */
    public void onAttach() {
        attached = true;
    }
}
