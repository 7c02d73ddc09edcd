package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * A checkable control whose toggle can be vetoed: the listener runs before each user toggle, and
 * a true answer stops it.
 */
public interface TuxCheckable {
    void setInterceptToggleListener(Function0<Boolean> listener);
}
