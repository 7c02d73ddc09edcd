package app.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Says what a BaseBuilderView shows while it loads. init sets up the default loading indicator;
 * style 1 draws it light, for dark backgrounds.
 */
public class BuilderFactory {
    public final Context context;
    public int style;
    public boolean hasLoadingView;

    public BuilderFactory(Context context) {
        this.context = context;
    }

    /** A builder with the default loading indicator. */
    public static BuilderFactory create(Context context) {
        BuilderFactory builder = new BuilderFactory(context);
        builder.init();
        return builder;
    }

    public void init() {
        hasLoadingView = true;
    }

    /** The loading indicator in the current style, or null when none was set up. */
    public View createLoadingView() {
        if (!hasLoadingView) {
            return null;
        }
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        if (style == 1) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        }
        return bar;
    }
}
