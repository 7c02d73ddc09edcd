package app.feed;

/**
 * Whether a media path is worth trying: non-null and not blank. It does not look at the disk.
 */
public final class PathChecker {
    public static final PathChecker INSTANCE = new PathChecker();

    private PathChecker() {
    }

    public boolean isValid(String path) {
        return path != null && !path.trim().isEmpty();
    }
}
