/*
 * Contract for one crash report step: collect JSON for a crash type, clear a directory, and append
 * results into a target.
 */
package app.feed;

import com.bytedance.crash.CrashType;

import java.io.File;

import org.json.JSONObject;

/**
 * Interface for crash report build steps.
 */
public interface CrashInfoProvider {
    JSONObject collectInfo(CrashType crashType);

    void clear(File cacheDir);

    void appendTo(JSONObject target, File cacheDir);
}
