package X;

/**
 * Plain stand-in for the server setting that picks how the recommended-users list fetches again
 * when the error policy is on (3: one delayed fetch, 4: one more fetch at once). No server value
 * reaches this project, so the type is 0 and neither extra fetch runs.
 */
public final class ProcessCheck {
    private static int processType;

    private ProcessCheck() {
    }

    public static int getProcessType() {
        return processType;
    }
}
