package app.feed;

/**
 * A page of data as it loads: a LoadingPage while the request runs, then the loaded result
 * (an ApiResultWrapper holding the value).
 */
public abstract class LoadablePage<T> {
}
