/*
 * Writes the platform's rendering diagnostics into gfxinfo.txt. It fetches the WindowManagerGlobal
 * singleton by reflection and invokes its dumpGfxInfo with the file's descriptor and an empty
 * argument array. Any failure closes the stream quietly and returns.
 */
package app.feed;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/**
 * Native rendering info collection via WindowManagerGlobal.dumpGfxInfo.
 */
public final class GfxInfoDumper {

    public static void dumpGfxInfo(File tempDir) {
        FileOutputStream out = null;
        try {
            Class<?> wmgClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = wmgClass.getDeclaredMethod("getInstance");
            Object wmg = getInstance.invoke(null);

            Method dumpGfxInfoMethod = wmgClass.getDeclaredMethod(
                    "dumpGfxInfo", FileDescriptor.class, String[].class);
            dumpGfxInfoMethod.setAccessible(true);

            File gfxInfoFile = new File(tempDir, "gfxinfo.txt");
            out = new FileOutputStream(gfxInfoFile);
            // The dump writes straight to the descriptor, so the stream must stay open until
            // invoke returns.
            dumpGfxInfoMethod.invoke(wmg, out.getFD(), new String[0]);
        } catch (Throwable ignored) {
            QuietIoUtils.closeQuietly(out);
            return;
        }
        try {
            // Reached only on success, where out is non-null; close errors are ignored.
            out.close();
        } catch (Throwable ignored) {
        }
    }
}
