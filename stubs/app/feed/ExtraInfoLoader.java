package app.feed;

import java.io.File;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's extra info loader: the files it reads are written by the
 * SDK's own collector, which is not here, so nothing is added to json.
 */
public final class ExtraInfoLoader {
    private ExtraInfoLoader() {
    }

    public static void load(JSONObject json, File dir) {
    }
}
