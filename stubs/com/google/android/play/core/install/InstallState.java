// Stand-in for Play Core's InstallState: the state of an in-app update download.
package com.google.android.play.core.install;

public abstract class InstallState {
    /** 11 is DOWNLOADED. */
    public abstract int installStatus();
}
