package app.feed;

import android.os.Bundle;

/**
 * How far the host of lifecycle callbacks has come: stage 0 before create, 1 created, 2 started,
 * 3 resumed, 4 stopped; and the state it was created with, one bundle per callback tag.
 */
public final class LifecycleState {
    public int stage;
    public Bundle savedState;
}
