package app.feed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Loads font files into typefaces once, keyed by path; a file that is missing or unreadable is left out. */
public final class FontManager {
    public static final FontManager INSTANCE = new FontManager();

    private final ConcurrentHashMap<String, Typeface> typefaces = new ConcurrentHashMap<>();

    private FontManager() {
    }

    public void load(Context context, List<String> paths) {
        for (String path : paths) {
            if (typefaces.containsKey(path) || !new File(path).isFile()) {
                continue;
            }
            try {
                typefaces.put(path, Typeface.createFromFile(path));
            } catch (RuntimeException ignored) {
                // an unreadable font file keeps the system font
            }
        }
    }
}
