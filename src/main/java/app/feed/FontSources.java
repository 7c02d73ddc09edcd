package app.feed;

import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.keva.Keva;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The downloadable font sets, keyed by resource channel, and the store of the package version
 * downloaded for each channel (repo font_config_utils). FontTask reads the stored versions to find
 * the files and sets loaded once the fonts are in use.
 */
public final class FontSources {
    /** Font style 1: regular, semibold and bold. */
    public static final Map<String, FontEntry> primaryFonts = new LinkedHashMap<>();
    /** Font style 2: text and display faces in three weights. */
    public static final Map<String, FontEntry> textFonts = new LinkedHashMap<>();
    public static volatile boolean loaded;

    static {
        add(primaryFonts, "font_regular");
        add(primaryFonts, "font_semibold");
        add(primaryFonts, "font_bold");
        add(textFonts, "font_text_regular");
        add(textFonts, "font_text_medium");
        add(textFonts, "font_text_bold");
        add(textFonts, "font_display_regular");
        add(textFonts, "font_display_medium");
        add(textFonts, "font_display_bold");
    }

    private FontSources() {
    }

    /** Each channel's package holds one file, named after the channel. */
    private static void add(Map<String, FontEntry> fonts, String channel) {
        fonts.put(channel, new FontEntry(channel, channel + ".ttf"));
    }

    public static Keva getStorage() {
        return Keva.getRepo("font_config_utils");
    }

    public static void putBoolean(String key, boolean value) {
        getStorage().storeBoolean(key, value);
    }

    /**
     * The fonts are not ready: runs the request (a new download), if any. What is done with the
     * reason appears nowhere in the tree, so it is not used.
     */
    public static void retry(Function0<?> request, Function0<?> reason) {
        if (request != null) {
            request.invoke();
        }
    }

    /** Asks the update client for the font channels under the app's access key; listener stores each new version. */
    public static void download(List<CheckRequestBodyModel.TargetChannel> channels, UpdateListener listener) {
        GeckoClientManager.getInstance().checkUpdateByGroup("default",
                Collections.singletonMap(GeckoManager.getGeckoAccessKey(), channels), listener);
    }
}
