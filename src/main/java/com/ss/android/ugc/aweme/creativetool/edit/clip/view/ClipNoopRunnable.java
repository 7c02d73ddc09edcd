/*
 * Runnable that keeps a ClipHost but does nothing when run.
 */
package com.ss.android.ugc.aweme.creativetool.edit.clip.view;

import common.ClipHost;

public final class ClipNoopRunnable implements Runnable {
    public final ClipHost host;

    public ClipNoopRunnable(ClipHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
    }
}
