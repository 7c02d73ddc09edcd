package app.feed;

/**
 * The listener a ClipTrimView is bound with, told about the clip being trimmed.
 */
public interface ClipListener {
}
