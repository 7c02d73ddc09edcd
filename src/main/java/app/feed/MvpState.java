package app.feed;

/**
 * A state of an MVP page (the cover pages use it): a value that views render and compare.
 */
public interface MvpState {
}
