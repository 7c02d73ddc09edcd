/*
 * On ready, hands an ACallableS4S0100000_1 built from this runner and 20 to TaskExecutor on the IO
 * pool, so onReady does not run that work inline.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.bullet.JsBridge2InitTask;

public final class InitTaskRunner implements ReadyCallback {
    public final JsBridge2InitTask task;

    public InitTaskRunner(JsBridge2InitTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onReady() {
        TaskExecutor.execute(new ACallableS4S0100000_1(this, 20), ThreadPools.getIoExecutor(), null);
    }
}
