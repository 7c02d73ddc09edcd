/*
 * Polling loop that moves the main VmState through stages keyed by errorCode: 0 goes to 1; 1
 * compares getVmSize minus hardLimit against collectLimit; 2 compares getVmCount against
 * softLimit; 3 either falls back to 2 or sets 4 and starts a native dump guarded by a 60-second
 * DumpTimeoutTask. Between passes it sleeps for a delay that shrinks as the measured value nears
 * its threshold. The loop ends when errorCode becomes -1, 4 or 5, and VmMonitor.mainState must be
 * non-null before the thread runs.
 */
package app.feed;

import android.os.SystemClock;

import com.bytedance.crash.jni.NativeBridge;

public final class MonitorThread extends Thread {
    public VmMonitor monitor;

    public MonitorThread(VmMonitor vmMonitor, String str) {
        super(str);
        this.monitor = vmMonitor;
    }

    @Override
    public final void run() {
        // The delay starts at 3000 ms on each pass, is multiplied by that pass's factor, and is
        // clamped to at least 3000 ms before the sleep.
        while (true) {
            long j2 = 3000L;
            switch (VmMonitor.mainState.errorCode) {
                case 0:
                    VmMonitor.mainState.errorCode = 1;
                    break;
                case 1: {
                    // Example with collectLimit 512000: j = 256000 gives factor 2 and a 6000 ms
                    // sleep; any j up to 128000, including a negative j when the size is under
                    // hardLimit, gives 12000 ms.
                    long j = VmMonitor.getVmSize() - VmMonitor.hardLimit;
                    if (j >= VmMonitor.collectLimit) {
                        VmMonitor.mainState.errorCode = 2;
                        VmMonitor.dumpIfNeeded(0);
                    } else if (j <= VmMonitor.collectLimit / 4) {
                        j2 *= 4;
                    } else if (j != 0) {
                        // Integer division: for j between collectLimit/4 and collectLimit the
                        // factor is 1 to 3.
                        j2 *= VmMonitor.collectLimit / j;
                    }
                    break;
                }
                case 2: {
                    VmMonitor.lastVmSize = VmMonitor.getVmCount();
                    long j4 = VmMonitor.lastVmSize;
                    long j5 = VmMonitor.softLimit;
                    // With softLimit 512000, stage 3 starts at a count of 640000; below 128000 the
                    // sleep is 12000 ms, and a count of 256000 gives factor 2, or 6000 ms.
                    if (j4 >= (j5 * 5) / 4) {
                        VmMonitor.mainState.errorCode = 3;
                        VmState vmState = VmMonitor.mainState;
                        // A nonzero native result sets -1, which ends the loop after this pass.
                        if (NativeBridge.L(4, 0) != 0) {
                            vmState.errorCode = -1;
                        }
                    } else if (j4 < j5 / 4) {
                        j2 *= 4;
                    } else if (j4 != 0) {
                        j2 *= j5 / j4;
                    }
                    break;
                }
                case 3: {
                    VmMonitor.lastVmSize = VmMonitor.getVmCount();
                    // Stage 3 checks the count again; below softLimit it returns to stage 2 and
                    // asks for a dump.
                    if (VmMonitor.lastVmSize < VmMonitor.softLimit) {
                        VmMonitor.mainState.errorCode = 2;
                        VmMonitor.dumpIfNeeded(0);
                    } else {
                        VmMonitor.mainState.errorCode = 4;
                        VmState vmState = VmMonitor.mainState;
                        // On a zero native result pending becomes true and active false, so
                        // isMonitoring will later reactivate the state; on a nonzero result
                        // errorCode is -1, pending false and active stays true.
                        if (vmState.active) {
                            if (NativeBridge.L(2, 0) != 0) {
                                vmState.errorCode = -1;
                                vmState.pending = false;
                            } else {
                                vmState.pending = true;
                            }
                            vmState.active = !vmState.pending;
                        }
                        String str = this.monitor.dumpFilePath;
                        // The maps are written to dumpFilePath only when the native library is
                        // loaded.
                        if (NativeBridge.isSoLoaded) {
                            NativeBridge.nVmMonitorDumpMaps(str);
                        }
                        NativeBridge.L(5, 1);
                        // errorCode is already 4 or -1 here, so the loop exits after this pass
                        // whatever these calls return; the timeout task is posted only when the
                        // second call returns 0.
                        if (NativeBridge.L(5, 0) == 0) {
                            TaskTypePoolExecutor.postDelayed(new DumpTimeoutTask(), 60000L);
                            VmMonitor.mainState.finished = false;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Failed, dumped or timed out: stop polling.
            if (VmMonitor.mainState.errorCode == -1 || VmMonitor.mainState.errorCode == 4 || VmMonitor.mainState.errorCode == 5) {
                break;
            }
            try {
                // The clamp matters in stage 2: a count of 600000 against a softLimit of 512000
                // gives 512000/600000 = 0, so the product is 0 and the sleep becomes 3000 ms.
                j2 = Math.max(j2, 3000L);
                SystemClock.sleep(j2);
            } catch (Throwable unused) {
            }
        }
        VmMonitor.mainState.finished = false;
    }
}
