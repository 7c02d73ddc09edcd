/*
 * Runs one of nine deferred tasks that need an int and two object references, selected by $t in
 * run(). Tasks include driving a loading dialog's progress, adding a view to a recycle pool,
 * binding a preview bitmap, preloading photos around a feed position, and running a Callable whose
 * result or exception goes back as a Handler message. Each body casts l0 and l1 to its own types,
 * so the selector must match the objects supplied. Selectors outside 0..8 do nothing.
 */
package Y;

import app.feed.AlbumImageView;
import app.feed.AlbumMediaViewFactory;
import app.feed.AppEnvironmentHolder;
import app.feed.BasePreloadHelper;
import app.feed.CreativeToolLog;
import app.feed.SceneLoadingDialogController;
import app.feed.DialogFactory;
import app.feed.DoubleSpanStrategy;
import app.feed.HierarchyBuilder;
import app.feed.DraweeHierarchy;
import app.feed.ImagePreviewPagerAdapter;
import app.feed.ImageScaleType;
import app.feed.Lego;
import app.feed.LegoTask;
import app.feed.LoadObserver;
import app.feed.PreloadPriority;
import app.feed.ClosableLoadingDialog;
import app.feed.CollectionReadUtils;
import app.feed.MediaTabViewFactory;
import app.feed.PhotoModeImageUrlModel;
import app.feed.PhotoModePost;
import app.feed.PhotoModePresenter;
import app.feed.RangeUtils;
import app.feed.SessionReleaseCallback;
import app.feed.SixColumnStrategy;
import app.feed.AdWebPanelTask;
import app.feed.UniqueHandler;
import app.feed.DialogConstants;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageSynthesisResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.ranges.IntRange;

public class ARunnableS0S0201000_1 implements Runnable {
    public final int $t;
    public int i2;
    public Object l0;
    public Object l1;

    /**
     * The int comes first and the selector last, unlike the field order.
     */
    public ARunnableS0S0201000_1(int i, Object obj, Object obj2, int i2) {
        this.$t = i2;
        this.i2 = i;
        this.l0 = obj;
        this.l1 = obj2;
    }

    /**
     * Lazily creates the closable loading dialog for the Activity in l1 on first call, then pushes
     * clamped progress on every call.
     */
    public static final void run$0(ARunnableS0S0201000_1 runnable) {
        int i = 0;
        if (((SceneLoadingDialogController) runnable.l0).dialog == null) {
            Activity activity = (Activity) runnable.l1;
            SceneLoadingDialogController dialogController2 = (SceneLoadingDialogController) runnable.l0;
            // Immediate visibility is used when the controller is enabled, otherwise the delayed
            // variant; the callback wraps this runnable.
            dialogController2.dialog = DialogFactory.createDialogWithCallback(activity, dialogController2.autoDismiss, ((SceneLoadingDialogController) runnable.l0).enabled ? DialogConstants.VISIBLE : DialogConstants.VISIBLE_AFTER_5S, new SessionReleaseCallback(runnable));
            ClosableLoadingDialog loadingProgressDialog = ((SceneLoadingDialogController) runnable.l0).dialog;
            if (loadingProgressDialog != null) {
                loadingProgressDialog.setProgress(0);
            }
        }
        ClosableLoadingDialog loadingProgressDialog2 = ((SceneLoadingDialogController) runnable.l0).dialog;
        if (loadingProgressDialog2 != null && loadingProgressDialog2.isShowing()) {
            // Clamps i2 into 0..100: 120 gives 100, -3 gives 0, 57 stays 57.
            int i2 = runnable.i2;
            if (i2 >= 100) {
                i = 100;
            } else if (i2 >= 0) {
                i = i2;
            }
            loadingProgressDialog2.setProgress(i);
        }
    }

    /**
     * Adds one newly built view to the pool each run; i2 only appears in the log line.
     */
    public static final void run$1(ARunnableS0S0201000_1 runnable) {
        ((AlbumMediaViewFactory) runnable.l0).recycledViews.add(MediaTabViewFactory.create((Context) runnable.l1));
        CreativeToolLog.debug(((AlbumMediaViewFactory) runnable.l0).tag + ", added cached view, index=" + runnable.i2);
    }

    /**
     * Binds the preview image at index i2, preferring a cached synthesis result, then the item's
     * own result, then the original file; i2 must be valid for both imageList and results.
     */
    public static final void run$2(ARunnableS0S0201000_1 runnable) {
        ImageData imageData = ((ImagePreviewPagerAdapter) runnable.l0).albumData.imageList.get(runnable.i2);
        ImageSynthesisResult imageSynthesisResult = ((ImagePreviewPagerAdapter) runnable.l0).albumData.imageList.get(runnable.i2).synthesisResult;
        AlbumImageView albumImageView = (AlbumImageView) runnable.l1;
        ImageScaleType scaleType = ImageScaleType.PREVIEW;
        // The scale type is set before any bitmap, reusing the existing hierarchy and building one
        // only when absent.
        if (albumImageView.hasHierarchy()) {
            ((DraweeHierarchy) albumImageView.getHierarchy()).setScaleType(scaleType);
        } else {
            HierarchyBuilder hierarchyBuilder = new HierarchyBuilder(AppEnvironmentHolder.application.getResources());
            hierarchyBuilder.scaleType = scaleType;
            albumImageView.setHierarchy(hierarchyBuilder.build());
        }
        ImageSynthesisResult imageSynthesisResult2 = ((ImagePreviewPagerAdapter) runnable.l0).results[runnable.i2];
        if (imageSynthesisResult2 != null) {
            ((AlbumImageView) runnable.l1).setImageBitmap(BitmapFactory.decodeFile(imageSynthesisResult2.path));
            return;
        }
        String path;
        if (imageSynthesisResult != null) {
            ((ImagePreviewPagerAdapter) runnable.l0).results[runnable.i2] = imageSynthesisResult;
            path = imageSynthesisResult.path;
        } else {
            path = imageData.originInfo.path;
        }
        ((AlbumImageView) runnable.l1).setImageBitmap(BitmapFactory.decodeFile(path));
    }

    public static final void run$3(ARunnableS0S0201000_1 runnable) {
        // Marks the task finished in the registry before sending the unique message with what = i2
        // and zero delay.
        Lego.processRegistry.finishTask((LegoTask) runnable.l0);
        ((UniqueHandler) runnable.l1).sendUniqueDelayed(runnable.i2, 0L);
    }

    /**
     * Preloads forward through preloadPhotos, then preloads a short range backwards from two items
     * before position.
     */
    public static final void run$4(ARunnableS0S0201000_1 runnable) {
        DoubleSpanStrategy.INSTANCE.preloadPhotos((Context) runnable.l0, (List) runnable.l1, runnable.i2, 0, 0);
        BasePreloadHelper preloadHelper = DoubleSpanStrategy.INSTANCE;
        Context context = (Context) runnable.l0;
        List list = (List) runnable.l1;
        int position = runnable.i2;
        // Positions 0 and 1 and empty or null lists skip the backward pass, and the count is at
        // least 1.
        if (list != null && !list.isEmpty() && position > 1) {
            int count = preloadHelper.getPreloadCount();
            if (count < 1) {
                count = 1;
            }
            int first = position - 2;
            int lastIndex = list.size() - 1;
            if (first > lastIndex) {
                first = lastIndex;
            }
            // With position 5, size 10 and count 3: first = 3, last = 1, giving 3, 2, 1; position
            // 20 with size 10 starts from index 9.
            int last = first - count + 1;
            // Walks backwards from the item before the current one.
            BasePreloadHelper.preloadAwemeRange(context, list, RangeUtils.stepRange(first, last < 0 ? 0 : last, -1), new IntRange(0, 0));
            CollectionReadUtils.getOrNull(list, position);
        }
    }

    public static final void run$5(ARunnableS0S0201000_1 runnable) {
        // Runs only the forward preload.
        SixColumnStrategy.INSTANCE.preloadPhotos((Context) runnable.l0, (List) runnable.l1, runnable.i2, 0, 0);
    }

    /**
     * Resets the progress controller, then preloads two images starting two past the index in i2.
     */
    public static final void run$6(ARunnableS0S0201000_1 runnable) {
        ((PhotoModePresenter) runnable.l1).progressController.reset();
        Aweme aweme = (Aweme) runnable.l0;
        int i3 = runnable.i2;
        PhotoModePost photoModeImageInfo = aweme.photoModeImageInfo;
        List<PhotoModeImageUrlModel> imageUrls;
        int size;
        if (photoModeImageInfo != null && (imageUrls = photoModeImageInfo.images) != null) {
            size = imageUrls.size();
        } else {
            size = 0;
        }
        // Size 10: i2 = 3 gives range 5..6; i2 = 7 jumps to 9, capped to 9..9; i2 = 8 or more, or
        // no images (size 0), preloads nothing.
        if (i3 < size - 2) {
            int lastIndex = size - 1;
            i3 += 2;
            if (lastIndex <= i3) {
                i3 = lastIndex;
            }
            int end = i3 + 2 - 1;
            BasePreloadHelper.preloadAweme(aweme, new IntRange(i3, end <= lastIndex ? end : lastIndex), PreloadPriority.HIGH);
        }
    }

    public static final void run$7(ARunnableS0S0201000_1 runnable) {
        // A missing index yields null and nothing runs.
        PhotoModeImageUrlModel imageUrlModel = CollectionReadUtils.getOrNull(((LoadObserver) runnable.l0).imageModels, runnable.i2);
        if (imageUrlModel != null) {
            new AdWebPanelTask(imageUrlModel, runnable, 43).invoke();
        }
    }

    /**
     * Runs the Callable in l1 and, when a Handler is given in l0, sends its outcome as a message
     * with what = i2.
     */
    public static final void run$8(ARunnableS0S0201000_1 runnable) {
        Handler handler = (Handler) runnable.l0;
        // Without a handler the call runs here and any exception is printed and dropped.
        if (handler == null) {
            try {
                ((Callable) runnable.l1).call();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        Message obtainMessage = handler.obtainMessage(runnable.i2);
        try {
            // obj carries either the result or the thrown exception, so the receiver must check
            // which it got.
            obtainMessage.obj = ((Callable) runnable.l1).call();
        } catch (Exception e2) {
            obtainMessage.obj = e2;
        }
        ((Handler) runnable.l0).sendMessage(obtainMessage);
    }

    // $t selects which body runs.
    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            case 7:
                run$7(this);
                return;
            case 8:
                run$8(this);
                return;
            default:
                return;
        }
    }
}
