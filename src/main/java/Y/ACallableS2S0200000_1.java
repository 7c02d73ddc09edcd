package Y;

import app.feed.GeckoUpdateCallback2;
import app.feed.ResourceSource;
import app.feed.StreamUtils4;
import app.feed.ThumbnailLoadCallback;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Two captured values l0 and l1 and the index of the body to run: each case is the work its caller
 * hands to an executor. An index with no body does nothing and returns null.
 */
public class ACallableS2S0200000_1 implements Callable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public ACallableS2S0200000_1(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            case 6: {
                // A decoded first frame on the UI thread: kept for the clip's path and shown.
                ThumbnailLoadCallback callback = (ThumbnailLoadCallback) this.l0;
                Bitmap bitmap = (Bitmap) this.l1;
                callback.holder.adapter.thumbnailCache.put(callback.path, bitmap);
                callback.holder.imageView.setImageBitmap(bitmap);
                return null;
            }
            case 26:
                // A runnable moved off the main thread; what it throws goes to the function.
                try {
                    ((Runnable) this.l0).run();
                } catch (Throwable th) {
                    ((Function1<Throwable, ?>) this.l1).invoke(th);
                }
                return null;
            case 27: {
                // A Gecko update whose file is there: the file l1 is handed to the callback's
                // onSuccess as a Gecko stream, as GeckoResourceLoader's own update path does.
                GeckoUpdateCallback2 callback = (GeckoUpdateCallback2) this.l0;
                callback.onSuccess.invoke(StreamUtils4.wrapStream(callback.uri, new FileInputStream((File) this.l1), ResourceSource.GECKO));
                return null;
            }
            case 37:
                // The chat feed list's work, moved to the pool.
                return ((Function0<?>) this.l1).invoke();
            case 49:
                // The played item's video reply, bound to its holder as deferred work.
                ((VideoViewHolder) this.l0).bindVideoReply((Aweme) this.l1);
                return null;
            case 86:
                // The params are handed to the callback on the executor thread.
                return ((Function1<Object, ?>) this.l1).invoke(this.l0);
            default:
                return null;
        }
    }
}
