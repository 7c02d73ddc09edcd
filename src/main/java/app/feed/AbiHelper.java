package app.feed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** The device's supported ABIs and the ABI the app's native code was installed for. */
public final class AbiHelper {
    public static final CpuAbiInfo INSTANCE = new CpuAbiInfo((byte) 0);

    private AbiHelper() {
    }

    /** From the app's native library folder (lib/arm64, lib/arm, ...); else the device's first ABI. */
    public static String getHostAbi(Context context) {
        String dir = context == null ? null : context.getApplicationInfo().nativeLibraryDir;
        if (dir != null) {
            switch (new File(dir).getName()) {
                case "arm64":
                    return "arm64-v8a";
                case "arm":
                    return "armeabi-v7a";
                case "x86_64":
                    return "x86_64";
                case "x86":
                    return "x86";
                default:
                    break;
            }
        }
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }
}
