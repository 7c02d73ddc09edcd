/*
 * Decides once per process whether this is the app's main process, by comparing the process name
 * with the package name, and caches the answer. The name comes from the first non-empty source:
 * the processName field, Application.getProcessName on API 28 and up,
 * ActivityThread.currentProcessName via reflection, then /proc/<pid>/cmdline. Each lookup's result
 * is stored back into processName.
 */
package app.feed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public final class ProcessUtil {
    public static String processName;
    /**
     * -1 means not yet decided, 1 the main process and 0 another process; once set, the value is
     * never recomputed.
     */
    public static int isMainProcessState = -1;

    public static final boolean isMainProcess() {
        if(isMainProcessState == -1) {

            // Check if current process name equals the package name
            String appId = PlayerKitAppContext.application.getPackageName();
            String procName = null;
            // A non-empty processName, from an earlier lookup or set by other code, skips every
            // lookup below.
            if (!TextUtils.isEmpty(processName)) {
                procName = processName;
            } else {
                // Will return null if unsupported
                try {
                    // Application.getProcessName exists only from API 28 (P), so older devices go
                    // straight to the reflection fallback.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        procName = Application.getProcessName();
                    }
                    else {
                        procName = null;
                    }
                }
                catch(Throwable th) {
                    LogcatErrorReporter.logInfo("getCurrentProcessNameByApplication:" + th.getMessage());
                    procName = null;
                }

                processName = procName;
                if(!TextUtils.isEmpty(processName)) {
                    procName = processName;
                } 
                else {
                    // fallback via ActivityThread.currentProcessName()
                    String cPName = null;
                    procName = cPName;
                    try {
                        // Loads ActivityThread without initializing it; any reflection failure is
                        // swallowed and leaves procName null.
                        Class c = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
                        Method m = c.getDeclaredMethod("currentProcessName");
                        m.setAccessible(true);
                        Object rc = m.invoke(null);
                        procName = cPName;
                        if(rc != null && rc instanceof String) {
                            procName = (String)rc;                
                        }
                    }
                    catch(Throwable th) {
                    }
                    processName = procName;
                    if(!TextUtils.isEmpty(processName)) {
                        procName = processName;
                    }
                    else {
                        // fallback by reading proc data
                        procName = readProcessNameFromProc();
                        processName = procName;
                    }
                }
            }

            // If every lookup fails, procName is null, TextUtils.equals returns false and 0 is
            // cached, so later calls also report not main.
            isMainProcessState = TextUtils.equals(appId, procName) ? 1 : 0;
        }
        return isMainProcessState == 1;
    }

    public static final String readProcessNameFromProc() {
        int pid = android.os.Process.myPid();

        StringBuilder sb = new StringBuilder();
        sb.append("/proc/");
        sb.append(pid);
        sb.append("/cmdline");
        String path = sb.toString();

        BufferedReader reader = null;
        try {
            File f = new File(path);
            reader = new BufferedReader(new FileReader(f));
            // trim drops leading and trailing characters up to U+0020, which includes the NUL
            // bytes that separate and end cmdline entries.
            String pName = reader.readLine().trim();
            if(!TextUtils.isEmpty(pName)) {
                return pName;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch(IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }
}
