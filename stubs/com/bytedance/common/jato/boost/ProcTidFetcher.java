// Stand-in for the outside Jato library: finds a thread of a process by name in /proc (plain
// Java in place of the native lookup). L is the time the current search started.
package com.bytedance.common.jato.boost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class ProcTidFetcher {
    public static volatile long L;

    private ProcTidFetcher() {
    }

    /** The tid of the process's "RenderThread", or -1 when it has none yet. */
    public static int nativeGetRenderThreadTid(int pid) {
        File[] tasks = new File("/proc/" + pid + "/task").listFiles();
        if (tasks == null) {
            return -1;
        }
        for (File task : tasks) {
            try (BufferedReader in = new BufferedReader(new FileReader(new File(task, "comm")))) {
                String name = in.readLine();
                if ("RenderThread".equals(name)) {
                    return Integer.parseInt(task.getName());
                }
            } catch (IOException | NumberFormatException e) {
                // the thread ended or is not a thread folder
            }
        }
        return -1;
    }
}
