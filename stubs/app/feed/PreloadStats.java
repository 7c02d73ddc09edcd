package app.feed;

/**
 * Plain stand-in for the preload engine's statistics holder: the engine preloader creates one when
 * its first download-speed sample arrives. The engine that fills and reads it is not part of this
 * build, so it holds nothing.
 */
public final class PreloadStats {
}
