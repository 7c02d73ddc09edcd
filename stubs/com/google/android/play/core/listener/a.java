// Stand-in for Play Core's StateUpdatedListener: told of each new state.
package com.google.android.play.core.listener;

public interface a<StateT> {
    void b_(StateT state);
}
