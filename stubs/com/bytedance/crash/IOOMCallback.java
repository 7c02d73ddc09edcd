// Stand-in for the outside crash SDK (Npth): told of an out-of-memory (or other) crash with its
// throwable and time.
package com.bytedance.crash;

public interface IOOMCallback {
    void onCrash(CrashType type, Throwable throwable, Thread thread, long time);
}
