/*
 * Returns the current process name, read from /proc/<pid>/cmdline and cached in a static field
 * once a read succeeds.
 */
package app.feed;

import android.os.Process;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessName {
    public static String processName;
    public static int pid;

    public static String getProcessName() {
        if (processName == null) {
            // A pid of 0 means it has not been fetched yet, and a non-positive pid skips the file
            // and leaves the name null.
            if (pid == 0) {
                pid = Process.myPid();
            }
            String name = null;
            if (pid > 0) {
                BufferedReader bufferedReader = null;
                try {
                    StringBuilder stringBuilder = new StringBuilder(25);
                    stringBuilder.append("/proc/");
                    stringBuilder.append(pid);
                    stringBuilder.append("/cmdline");
                    String stringBuilder2 = stringBuilder.toString();
                    // Disk reads are allowed while the file is opened, and the previous policy
                    // comes back even if opening throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        bufferedReader = new BufferedReader(new FileReader(stringBuilder2));
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                    String line = bufferedReader.readLine();
                    Preconditions.checkNotNull(line);
                    // trim strips every char up to a space, which includes the NUL bytes that end
                    // cmdline arguments.
                    name = line.trim();
                } catch (IOException e) {
                    // an unreadable cmdline leaves the name null
                } finally {
                    QuietIoUtils.closeQuietly(bufferedReader);
                }
            }
            // A failed read stores null, so the next call tries again.
            processName = name;
        }
        return processName;
    }
}
