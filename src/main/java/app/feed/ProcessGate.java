/*
 * Process filter for tasks: when enabled, every task passes; otherwise a task passes only when all
 * bits of currentProcess are set in its target mask.
 */
package app.feed;

public final class ProcessGate {
    public static boolean enabled;
    public static Integer currentProcess;

    public static boolean isMainProcessFlag() {
        return currentProcess == (currentProcess & 1);
    }

    /**
     * Example: current 2 with target 6 gives 2 & 6 = 2, a match; target 5 gives 0, no match. A
     * null current process never matches.
     */
    public static boolean matchesProcess(LegoTaskInfo legoTaskInfo) {
        return currentProcess != null && currentProcess == (currentProcess & legoTaskInfo.targetProcess());
    }
}
