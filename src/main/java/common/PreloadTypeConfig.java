package common;

/**
 * The preloader's preload-type settings, handed out by the experiment; no caller reads a value of it yet.
 */
public class PreloadTypeConfig {
}
