// Stand-in for the outside crash SDK (Npth): told of a crash with its stack as text.
package com.bytedance.crash;

public interface ICrashCallback {
    void onCrash(CrashType type, String stack, Thread thread);
}
