package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's full-page status: loading (0), empty (1) or error (2), or nothing (-1). Each status
 * has its view, built on first show by the provider at the same index. isContentShown tells
 * whether the feed already shows items, so errors go to a toast instead of the error page.
 */
public class FeedStatusView extends FrameLayout {
    /** Builds the view of one status. */
    public interface ViewProvider {
        View createView(FeedStatusView parent);
    }

    /** While set, refresh errors show no toast. */
    public static volatile boolean toastSuppressed;

    public final List<View> views = new ArrayList<>();
    public final List<ViewProvider> viewProviders = new ArrayList<>();
    /** Text colour of the status views; below 0 until set. */
    public int textColor = -1;
    /** 0 light, 1 dark. */
    public int colorMode;
    public boolean isContentShown;
    private int status = -1;

    public FeedStatusView(Context context) {
        super(context);
    }

    public static boolean isToastSuppressed() {
        return toastSuppressed;
    }

    public int getStatus() {
        return status;
    }

    public void setColorMode(int mode) {
        colorMode = mode;
    }

    /** Takes the screen's height less offset pixels. */
    public void setUseScreenHeight(int offset) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = getResources().getDisplayMetrics().heightPixels - offset;
        if (params == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /** Shows the view of status (building it when needed) and hides the others; -1 hides all. */
    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (i == status && view == null && i < viewProviders.size() && viewProviders.get(i) != null) {
                view = viewProviders.get(i).createView(this);
                views.set(i, view);
                addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (view != null) {
                view.setVisibility(i == status ? View.VISIBLE : View.GONE);
            }
        }
        setVisibility(status == -1 ? View.GONE : View.VISIBLE);
    }

    public void showLoading() {
        setStatus(0);
    }

    public void showEmpty() {
        setStatus(1);
    }

    public void showError() {
        setStatus(2);
    }

    public void hideStatus() {
        setStatus(-1);
    }

    public void reset() {
        setStatus(-1);
    }

    public boolean isLoading() {
        return status == 0;
    }

    public boolean isError() {
        return status == 2;
    }

    /** The empty state is status 1, as showEmpty sets it. */
    public boolean isEmptyState() {
        return status == 1;
    }
}
