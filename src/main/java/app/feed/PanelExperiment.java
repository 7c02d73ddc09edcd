package app.feed;

/** The taller share panel experiment group; 0 (off) with no setting source in the tree. */
public final class PanelExperiment {
    public static int getValue() {
        return 0;
    }
}
