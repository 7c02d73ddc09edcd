package app.feed;

/**
 * Plain stand-in for the settings-server compliance switch that lets the scroll ad prompt queue its
 * task for every login platform: its key appears nowhere in the tree, so it answers the absent state
 * (off) and only a Google choice queues the task.
 */
public final class ComplianceConfigHolder {
    public static final ComplianceConfigHolder INSTANCE = new ComplianceConfigHolder();

    private ComplianceConfigHolder() {
    }

    public final boolean isEnabled() {
        return false;
    }
}
