package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a status view shows for an error: style, icon and its size, title, description, and the
 * action run by the retry button.
 */
public final class ErrorStatusConfig {
    public ErrorStyle style = ErrorStyle.DEFAULT;
    public TuxIconBuilder icon;
    public int width;
    public int height;
    public String title;
    public String description;
    public Function0<Unit> onRetry;
}
