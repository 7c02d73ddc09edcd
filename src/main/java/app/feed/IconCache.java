package app.feed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Icons shared by every AwemeCoverView, decoded once from resources on first bind. iconBitmap is
 * the cover icon (the mask a cover bitmap is drawn into), adIconBitmap the icon of ads (aff, the
 * ad cover of MusicCoverViewHolder) and highlightBitmap the small icon drawn in a cover's
 * bottom-right corner. Views register a listener in viewRefs, keyed by their hashCode and held
 * weakly; a bind that asks for it tells every live listener that the icon (onFirst) and the
 * highlight (onSecond) are ready, so the views redraw.
 */
public final class IconCache {
    public static final IconCache INSTANCE = new IconCache();
    public static final Map<Integer, WeakReference<CoverIconReadyListener>> viewRefs = new HashMap<>();
    public static Bitmap iconBitmap;
    public static Rect iconBounds;
    public static Bitmap adIconBitmap;
    public static Rect adIconBounds;
    public static Bitmap highlightBitmap;
    public static Rect highlightBounds;

    private IconCache() {
    }

    /** The cached icon of the ad or non-ad kind and its bounds; the bitmap is null until bound. */
    public static BitmapDrawInfo getDrawInfo(boolean isAd) {
        return isAd ? new BitmapDrawInfo(adIconBitmap, adIconBounds) : new BitmapDrawInfo(iconBitmap, iconBounds);
    }

    /** Decodes the cover icon if it is not cached yet; notify tells the registered views. */
    public synchronized void bindIcon(View view, boolean notify) {
        if (iconBitmap == null) {
            iconBitmap = decode(view.getResources(), R.drawable.afu);
            iconBounds = boundsOf(iconBitmap);
        }
        if (notify && iconBitmap != null) {
            notifyViews(false);
        }
    }

    /**
     * Decodes the icon of the given kind and the highlight if they are not cached yet; notify tells
     * the registered views.
     */
    public synchronized void bindIconWithHighlight(View view, boolean isAd, boolean notify) {
        Resources res = view.getResources();
        if (isAd) {
            if (adIconBitmap == null) {
                adIconBitmap = decode(res, R.drawable.aff);
                adIconBounds = boundsOf(adIconBitmap);
            }
        } else {
            bindIcon(view, false);
        }
        if (highlightBitmap == null) {
            highlightBitmap = decode(res, R.drawable.afu);
            highlightBounds = boundsOf(highlightBitmap);
        }
        if (notify) {
            notifyViews(highlightBitmap != null);
        }
    }

    private static Bitmap decode(Resources res, int resId) {
        try {
            return BitmapFactory.decodeResource(res, resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Rect boundsOf(Bitmap bitmap) {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    private static void notifyViews(boolean highlightReady) {
        List<Integer> stale = new ArrayList<>();
        for (Map.Entry<Integer, WeakReference<CoverIconReadyListener>> entry : new ArrayList<>(viewRefs.entrySet())) {
            Reference<CoverIconReadyListener> ref = entry.getValue();
            CoverIconReadyListener listener = ref == null ? null : ref.get();
            if (listener == null) {
                stale.add(entry.getKey());
                continue;
            }
            listener.onFirst();
            if (highlightReady) {
                listener.onSecond();
            }
        }
        for (Integer key : stale) {
            viewRefs.remove(key);
        }
    }
}
