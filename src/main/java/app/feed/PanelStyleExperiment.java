package app.feed;

/** The taller share panel style (1 or 2 when on); 0 with no setting source in the tree. */
public final class PanelStyleExperiment {
    public static int getValue() {
        return 0;
    }
}
