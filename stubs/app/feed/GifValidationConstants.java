package app.feed;

/**
 * Plain stand-in for the settings-server switch of the experiment that lets PreloadRegistry start
 * its cache refresh (checkThreadSafety(g) holds when the group is g): its key appears nowhere in the
 * tree, so it answers its absent state (group 0).
 */
public final class GifValidationConstants {
    private GifValidationConstants() {
    }

    public static boolean checkThreadSafety(int group) {
        return group == 0;
    }
}
