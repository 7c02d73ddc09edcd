package app.feed;

/**
 * Plain stand-in for the video engine's bitrate helper (its data loader, strategy engine and
 * settings): the engine core is not part of this project, so the shared instance held by
 * PlayerHolder3 carries no loader or strategy state of its own.
 */
public final class BitrateHelper {
}
