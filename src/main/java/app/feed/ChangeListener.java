package app.feed;

import androidx.lifecycle.Observer;

/** Receives each new value of an observed live value. */
public interface ChangeListener<T> extends Observer<T> {
    @Override
    void onChanged(T value);
}
