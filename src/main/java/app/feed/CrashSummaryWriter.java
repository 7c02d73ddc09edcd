/*
 * Callback contract for writing a crash summary and its JSON log info into a file.
 */
package app.feed;

import com.bytedance.crash.crash.CrashSummary;

import java.io.File;

import org.json.JSONObject;

public interface CrashSummaryWriter {
    void write(File file, CrashSummary summary, JSONObject logInfo);
}
