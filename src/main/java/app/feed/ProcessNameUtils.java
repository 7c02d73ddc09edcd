/*
 * Works out a short name for the current process and caches it in cachedName for later calls. The
 * raw name comes from MonitorConstants.sdkName or, when that is empty, from /proc/<pid>/cmdline,
 * and the result is stored back into sdkName. The package name is then replaced by "p", and colons
 * and dots by underscores.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class ProcessNameUtils {
    public static String cachedName;

    public static String getProcessName(Context context) {
        String raw;

        if (cachedName == null) {
            raw = MonitorConstants.sdkName;
            if (TextUtils.isEmpty(raw)) {
                raw = null;
                BufferedReader reader = null;

                try {
                    String pid = "/proc/" + android.os.Process.myPid() + "/cmdline";
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(pid), "iso-8859-1"));
                    StringBuilder nameBuilder = new StringBuilder();
                    int total;
                    // Stops at the first NUL byte or at end of file, so only the first cmdline
                    // argument is read; ISO-8859-1 maps each byte to one char.
                    while ((total = reader.read()) > 0) {
                        nameBuilder.append((char) total);
                    }

                    raw = nameBuilder.toString();
                } catch (Throwable e) {
                    // 忽略异常
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (Exception e) {
                            // 忽略异常
                        }
                    }

                }

                MonitorConstants.sdkName = raw;
            }

            // A failed read returns null without caching, so the next call tries again.
            if (raw == null) {
                return null;
            }

            // Example: with package a.b, process a.b:remote becomes p:remote and then p_remote.
            cachedName = raw.replace(context.getPackageName(), "p");
            cachedName = cachedName.replace(":", "_");
            cachedName = cachedName.replace(".", "_");
        }

        return cachedName;
    }
}
