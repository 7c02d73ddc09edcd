/*
 * Produces logcat.txt in a directory through a native call and attaches its tail to a crash JSON
 * object. appendLogcat reuses an existing file of at least 50 bytes and otherwise requests a
 * synchronous native dump first. It then reads the file line by line and stores the later lines
 * under "logcat". hasLogcat applies the same 50-byte test.
 */
package app.feed;

import com.bytedance.crash.jni.NativeBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logcat and native logcat dump utilities.
 */
public final class LogcatCollector {

    public static void dumpNative(File tempDir) {
        try {
            NativeBridge.L(tempDir.getAbsolutePath(), false);
        } catch (Throwable ignored) {
        }
    }

    public static void dumpNative(File tempDir, boolean async) {
        try {
            NativeBridge.L(tempDir.getAbsolutePath(), async);
        } catch (Throwable ignored) {
        }
    }

    public static void appendLogcat(JSONObject target, File tempDir) {
        File logcatFile = new File(tempDir, "logcat.txt");
        // A missing file, a directory or a file under 50 bytes counts as absent and triggers a
        // fresh synchronous dump; after the dump only existence is rechecked.
        if (!logcatFile.exists() || logcatFile.isDirectory() || logcatFile.length() < 50L) {
            dumpNative(tempDir);
            logcatFile = new File(tempDir, "logcat.txt");
            if (!logcatFile.exists() || logcatFile.isDirectory()) {
                return;
            }
        }

        // Only lines within the last 512 KB of the file are kept
        int remainingBytes = (int) logcatFile.length();
        JSONArray lines = new JSONArray();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(logcatFile));
            String line;
            while ((line = reader.readLine()) != null) {
                // The countdown starts at the file length and loses each line's character count
                // plus one for the newline. For example, with a 600000-byte file, lines are
                // skipped until about 75712 have been counted off; characters are counted, not
                // bytes, so the cut is approximate.
                if (remainingBytes < 524288) {
                    lines.put(line);
                }
                remainingBytes -= line.length() + 1;
            }
        } catch (Throwable t) {
            CrashLogger.log(t);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        // An empty or unreadable file leaves target unchanged rather than adding an empty array.
        if (lines.length() != 0) {
            try {
                target.put("logcat", lines);
            } catch (JSONException ignored) {
            }
        }
    }

    public static boolean hasLogcat(File tempDir) {
        try {
            File f = new File(tempDir, "logcat.txt");
            return f.exists() && !f.isDirectory() && f.length() >= 50L;
        } catch (Throwable t) {
            return true;
        }
    }
}
