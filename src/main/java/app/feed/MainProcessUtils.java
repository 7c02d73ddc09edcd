/*
 * Tells whether the running process is the app's main process. The process name is found first by
 * matching this pid among ActivityManager's running processes, then from /proc/<pid>/cmdline, and
 * it is kept in processName so that later calls skip the lookup.
 */
package app.feed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public final class MainProcessUtils {

    public static String processName;

    public static boolean isMainProcess(Context ctx) {
        String name = processName;
        if (TextUtils.isEmpty(name)) {
            boolean found = false;
            try {
                int pid = Process.myPid();
                ActivityManager am = (ActivityManager)ctx.getSystemService("activity");
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                    AccountSdk.log("processName = " + info.processName);
                    name = info.processName;
                    processName = name;
                    found = true;
                    break;}
                }
            } catch (Exception e) {
                // An error here leaves found false, so the /proc fallback still runs.
                AccountSdkErrorReporter.reportError(e);
            }
            // Fall back to /proc when the process list gave no match
            if (!found) {
                name = readProcessName();
                processName = name;
            }
        }
        // Main means no colon and equal to the package name: for package com.example,
        // "com.example" is main, "com.example:push" is not, and a null name is not.
        return name != null && !name.contains(":") && name.equals(ctx.getPackageName());
    }

    public static String readProcessName() {
        BufferedReader r = null;
        try {
            FileInputStream in = new FileInputStream("/proc/" + Process.myPid() + "/cmdline");

            InputStreamReader isr = new InputStreamReader(in, "iso-8859-1");
            r = new BufferedReader(isr);
            int n;
            StringBuilder sb = new StringBuilder();
            // cmdline holds NUL-separated arguments, so stopping at the first 0 byte, or at -1 at
            // end of stream, keeps only the process name; ISO-8859-1 maps each byte to one char.
            while ((n = r.read()) > 0) {
                sb.append((char)n);
            }
            AccountSdk.log("get processName = " + sb.toString());
            return sb.toString();
        } catch (Throwable e) {
            AccountSdkErrorReporter.reportError(e);
        }
        finally {
            if (r != null) {
                try {
                    r.close();
                } catch (Exception e) {
                    AccountSdkErrorReporter.reportError(e);
                }
            }
        }
        return null;
    }
}
