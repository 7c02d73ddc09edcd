package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A status area that shows the loading indicator its builder gives (see BuilderFactory): start and
 * refresh show it, show and hide toggle the whole view.
 */
public class BaseBuilderView extends FrameLayout {
    public BuilderFactory builder;
    public View loadingView;

    public BaseBuilderView(Context context) {
        super(context);
    }

    public BaseBuilderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The byte only selects this overload; it behaves like the two-argument one. */
    public BaseBuilderView(Context context, AttributeSet attrs, byte unused) {
        this(context, attrs);
    }

    /** Replaces the views with the builder's loading indicator, hidden until start. */
    public void setBuilder(BuilderFactory builder) {
        this.builder = builder;
        removeAllViews();
        loadingView = builder.createLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** Shows the view with its loading indicator. */
    public void start() {
        setVisibility(View.VISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows loading again, as for a new load. */
    public void refresh() {
        start();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
