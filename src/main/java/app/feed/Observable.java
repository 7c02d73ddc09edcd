package app.feed;

import androidx.lifecycle.Observer;

/**
 * An observer of a value (of live data or an app-wide state), told each time it changes.
 */
public interface Observable<T> extends Observer<T> {
}
