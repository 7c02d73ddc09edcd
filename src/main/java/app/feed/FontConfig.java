package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's custom font set: FontTask registers the file of each weight once the fonts are on
 * disk, and text views then take their typeface from here. Until then it is disabled and views
 * keep the system font.
 */
public final class FontConfig {
    private static final FontConfig INSTANCE = new FontConfig();
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public volatile boolean enabled;
    private final Map<String, String> paths = new HashMap<>();
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private FontConfig() {
    }

    public static FontConfig getInstance() {
        return INSTANCE;
    }

    public static FontConfig getConfig() {
        return INSTANCE;
    }

    public static FontConfig get() {
        return INSTANCE;
    }

    public static FontConfig instance() {
        return INSTANCE;
    }

    /** Registers the font file of each weight; weights without a file are left out. */
    public synchronized void init(Context context, Map<String, String> fontPaths) {
        paths.clear();
        typefaces.clear();
        for (Map.Entry<String, String> entry : fontPaths.entrySet()) {
            if (entry.getValue() != null) {
                paths.put(entry.getKey(), entry.getValue());
            }
        }
        enabled = !paths.isEmpty();
    }

    /** The typeface of a weight, loaded from its file once; null when it has none or fails to load. */
    public synchronized Typeface getTypeface(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface != null) {
            return typeface;
        }
        String path = paths.get(name);
        if (path == null) {
            return null;
        }
        try {
            typeface = Typeface.createFromFile(path);
        } catch (RuntimeException e) {
            return null;
        }
        typefaces.put(name, typeface);
        return typeface;
    }

    public void applyFont(TextView view, String name) {
        if (view == null || !enabled) {
            return;
        }
        Typeface typeface = getTypeface(name);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** Gives the view the custom font of the weight its android:textStyle asks for. */
    public void applyTo(TextView view, AttributeSet attrs) {
        int style = attrs == null ? Typeface.NORMAL : attrs.getAttributeIntValue(ANDROID_NS, "textStyle", Typeface.NORMAL);
        applyFont(view, (style & Typeface.BOLD) != 0 ? FontWeightConfig.BOLD : FontWeightConfig.REGULAR);
    }
}
