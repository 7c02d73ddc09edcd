// Stand-in for the outside Keva library: the process-wide settings that the app fills in before
// the first repo opens.
package com.bytedance.keva;

import android.content.Context;

public final class KevaBuilder {
    private static final KevaBuilder INSTANCE = new KevaBuilder();

    public Context mContext;
    public Object mMonitor;
    public String mPortedRepoName;
    public boolean mEnableLoadOpt;

    public static KevaBuilder getInstance() {
        return INSTANCE;
    }
}
