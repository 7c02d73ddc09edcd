/*
 * Two tasks run on a holder object with an image size. Kind 0 sets the shared loaded flag and
 * passes width, height and the cached message to the holder's callback. Kind 1 writes one log line
 * describing a photo view holder's current image.
 */
package lambdas;

import app.feed.AbstractPhotoViewHolder;
import app.feed.BindData;
import kotlin.jvm.functions.Function3;
import app.ImageLoader;
import app.feed.Logger;

import com.ss.android.ugc.aweme.ab.IdentifyMarketplaceExp;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public class MarketplaceLogRunnable implements Runnable {

    // Selects which of the static tasks run() performs.
    public final int kind;
    public Object holder;
    public int width;
    public int height;

    public MarketplaceLogRunnable(Object holder, int width, int height, int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
        this.width = width;
        this.height = height;
    }

    public static final void markLoaded(MarketplaceLogRunnable task) {
        // The flag is set before the callback check, so it becomes true even when no callback is
        // registered.
        IdentifyMarketplaceExp.isLoaded = true;
        Function3 callback = (Function3) ((CallbackHolder) task.holder).callback;
        if (callback != null) {
            callback.invoke(task.width, task.height, IdentifyMarketplaceExp.cachedMessage);
        }

        return;
    }

    public static final void logPhoto(MarketplaceLogRunnable task) {
        String tag = "PhotoMode";
        StringBuilder builder = new StringBuilder("index=");
        BindData data = ((AbstractPhotoViewHolder) task.holder).getCurrentData();
        // Missing parts print as null rather than failing; for example, a holder at position 3
        // with a 1080 by 1920 image, screen width 1080 and no Aweme logs "index=3,
        // imageWidth=1080, imageHeight=1920, calculateScreenWidth=1080, aid=null".
        StringBuilder withSize = builder.append(data == null ? null : Integer.valueOf(data.position)).append(", imageWidth=")
                .append(task.width)
                .append(", imageHeight=")
                .append(task.height)
                .append(',')
                .append(" calculateScreenWidth=");
        ImageLoader imageLoader = ((AbstractPhotoViewHolder) task.holder).imageLoader;
        int screenWidth;
        // Without an image loader the screen width is logged as 0.
        if (imageLoader == null) {
            screenWidth = 0;
        } else {
            screenWidth = imageLoader.screenWidth;
        }

        StringBuilder withWidth = withSize.append(screenWidth).append(", aid=");
        Aweme aweme = ((AbstractPhotoViewHolder) task.holder).getAweme();
        String aid;
        if (aweme == null) {
            aid = null;
        } else {
            aid = aweme.aid;
        }

        Logger.log(6, tag, withWidth.append(aid).toString());
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                markLoaded(this);
                return;
            case 1:
                logPhoto(this);
                return;
            default:
                return;
        }
    }
}
