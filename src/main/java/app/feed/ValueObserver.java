package app.feed;

import androidx.lifecycle.Observer;

/**
 * Told each new value of an observed channel or live value (onChanged).
 */
public interface ValueObserver<T> extends Observer<T> {
}
