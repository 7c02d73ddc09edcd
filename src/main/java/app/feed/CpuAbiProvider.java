package app.feed;

import android.content.Context;

/** The ABI the app's native libraries are installed for, e.g. "arm64-v8a". */
public final class CpuAbiProvider {
    private CpuAbiProvider() {
    }

    public static String getAbi(Context context) {
        return AbiHelper.getHostAbi(context);
    }

    public static String abi(Context context) {
        return AbiHelper.getHostAbi(context);
    }
}
