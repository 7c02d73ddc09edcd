package app.feed;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The movement method of a left-to-right description: taps on a link run its click.
 */
public final class MovementFactory {
    private MovementFactory() {
    }

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }
}
