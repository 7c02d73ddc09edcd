/*
 * Worker loop for native heap tracking, sharing all its state through NativeHeapState's static
 * fields. Each pass runs one step for the current trackState, then sleeps for a number of seconds
 * scaled by how close usage is to its threshold. States 1 to 4 go from heap polling, to clearing
 * the track file, to watching usage against waterLineMB, to a final check. The loop ends at state
 * 5 or once overLimit is set, and then clears running and stamps the track file.
 */
package app.feed;

import android.os.SystemClock;

import com.bytedance.crash.jni.NativeBridge;

import java.io.File;
import java.io.IOException;

// Polls native heap usage and drives the heap tracking state machine.
public final class NativeHeapMonitorThread extends Thread {
    public NativeHeapMonitorThread(String name) {
        super(name);
    }

    @Override
    public final void run() {
        // Any state outside 1 to 4, such as 0, just sleeps the default polling time and checks
        // again.
        while (NativeHeapState.trackState != 5 && !NativeHeapState.overLimit) {
            long lastDump;
            int nextState;
            int sleepDuration = NativeHeapState.pollingSeconds;
            boolean flag = NativeHeapState.enabled;
            int currentState = NativeHeapState.trackState;
            switch (currentState) {
                case 1:
                    int heapSize;
                    if (NativeBridge.isSoLoaded) {
                        lastDump = NativeBridge.nNativeGetHeapSize();
                    } else {
                        // -1 bytes divides to 0 MB, so without the library the heap reads as
                        // empty.
                        lastDump = -1;
                    }
                    heapSize = (int) (lastDump / 1048576);
                    if (heapSize >= NativeHeapState.heapLimitMB) {
                        NativeHeapState.requestDump();
                        nextState = 2;
                        NativeHeapState.trackState = nextState;
                    } else {
                        // At low usage, a quarter of the limit or less, polling runs four times
                        // slower.
                        if (heapSize <= NativeHeapState.heapLimitMB / 4) {
                            sleepDuration = 4 * NativeHeapState.pollingSeconds;
                            break;
                        }
                        if (heapSize != 0) {
                            // The sleep shrinks as usage nears the limit: 60 s polling, a 650 MB
                            // limit and 325 MB in use give 120 s, and 600 MB in use gives 65 s.
                            sleepDuration = NativeHeapState.pollingSeconds * NativeHeapState.heapLimitMB / heapSize;
                        }
                    }
                    break;

                case 2:
                    // The old track file is removed before tracking starts, and continue skips the
                    // sleep so state 3 runs at once.
                    File trackFile = new File(NativeHeapState.trackFilePath);
                    if (trackFile.exists()) {
                        trackFile.delete();
                    }
                    nextState = 3;
                    NativeHeapState.trackState = nextState;
                    continue;

                case 3:
                    int current = (int) (NativeBridge.LBL() / 1048576L);
                    // Example: a 350 MB water line makes this threshold 437 MB (350*5/4 in integer
                    // math); a nonzero LB(2) result sets overLimit and ends the loop.
                    if (current >= NativeHeapState.waterLineMB * 5 / 4) {
                        if (NativeBridge.LB(2) != 0) {
                            NativeHeapState.overLimit = true;
                        }
                        nextState = 4;
                        NativeHeapState.trackState = nextState;
                    } else {
                        if (current >= NativeHeapState.waterLineMB / 4) {
                            if (current != 0) {
                                // Between a quarter of the water line and 5/4 of it, the sleep
                                // scales inversely: 60 s polling, a 350 MB line and 175 MB in use
                                // give 120 s.
                                sleepDuration = NativeHeapState.pollingSeconds * NativeHeapState.waterLineMB / current;
                            }
                            break;
                        }
                        sleepDuration = 4 * NativeHeapState.pollingSeconds;
                    }
                    break;

                case 4:
                    int beforeClose = (int) (NativeBridge.LBL() / 1048576L);
                    // Usage is still at or above the water line after the wait, so this moves to
                    // state 5, and continue exits the loop without sleeping.
                    if (beforeClose >= NativeHeapState.waterLineMB) {
                        if (NativeBridge.LB(3) != 0) {
                            NativeHeapState.overLimit = true;
                        }
                        nextState = 5;
                        NativeHeapState.trackState = nextState;
                        continue;
                    } else {
                        // Usage fell back below the line, so a new dump is requested and tracking
                        // resumes in state 3.
                        NativeHeapState.requestDump();
                        nextState = 3;
                        NativeHeapState.trackState = nextState;
                    }
                    break;
            }
            if (sleepDuration > 0) {
                boolean continueSleep = NativeHeapState.enabled;
                // The duration is in seconds, hence the factor of 1000.
                SystemClock.sleep(sleepDuration * 1000);
            }
        }
        // Cleared only after the loop, so running stays true while the thread is still stepping.
        NativeHeapState.running = false;
        if (NativeHeapState.overLimit) {
            // When overLimit is set, LB(4) is called once before exit.
            int finalResult = NativeBridge.LB(4);
            if (finalResult != 0) {
                NativeHeapState.overLimit = true;
            }
        }
        try {
            // Writes the exit time in epoch seconds to the track file path, the same file that
            // state 2 deletes on the next run.
            File flagFile = new File(NativeHeapState.trackFilePath);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            DisasterFlagUtils.writeFlag(flagFile, timestamp);
        } catch (IOException ignore) {
        }
    }
}
