package app.feed;

/**
 * Plain stand-in for the settings-server experiment on the description font: its key appears
 * nowhere in the tree, so it answers the absent state (off).
 */
public final class TuxFontExperiment {
    public static final boolean enabled = false;

    private TuxFontExperiment() {
    }
}
