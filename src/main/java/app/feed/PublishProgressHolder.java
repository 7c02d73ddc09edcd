package app.feed;

import java.lang.ref.Reference;

/** The publish progress panel currently on screen, held weakly; null when none was shown. */
public final class PublishProgressHolder {
    public static Reference<?> current;

    private PublishProgressHolder() {
    }
}
