package app.feed;

/**
 * A drawable that keeps no constant state to copy from: a copy is a fresh instance made through
 * its no-argument constructor.
 */
public interface RecreatableDrawable {
}
