package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows a page's error state in place of its content: the config's icon, title and description,
 * stacked and centred at the top margin the page sets. With a retry action, a tap on the view runs
 * it.
 */
public class StatusView extends FrameLayout {
    public final LinearLayout content;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private final java.util.List<Runnable> observers = new java.util.ArrayList<>();

    /** Runs the observer each time the view is shown in its loading state. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    /** Shows the view in its loading state and tells the observers. */
    public void show() {
        setVisibility(VISIBLE);
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    public void setTopMargin(float topMargin) {
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.topMargin = Math.round(topMargin);
        content.setLayoutParams(params);
    }

    /** Replaces what the view shows; a width or height of 0 or less leaves the icon's own size. */
    public void setStatus(ErrorStatusConfig config) {
        Context context = getContext();
        showContent(config.icon != null ? config.icon.build(context) : null, config.width, config.height,
                config.title, config.description);
        if (config.onRetry != null) {
            setOnClickListener(v -> config.onRetry.invoke());
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
    }

    /** The same, for a model that carries its icon as a drawable; such a status has no retry action. */
    public void setStatus(StatusModel model) {
        showContent(model.icon, model.iconWidth, model.iconHeight, model.title, model.description);
        setOnClickListener(null);
        setClickable(false);
    }

    private void showContent(Drawable iconDrawable, int iconWidth, int iconHeight, String title, String description) {
        content.removeAllViews();
        Context context = getContext();
        if (iconDrawable != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(iconDrawable);
            int width = iconWidth > 0 ? iconWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = iconHeight > 0 ? iconHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            content.addView(icon, new LinearLayout.LayoutParams(width, height));
        }
        addText(context, title);
        addText(context, description);
    }

    private void addText(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TuxTextView view = new TuxTextView(context);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setText(text);
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
