package app.lambda;

import app.feed.Lego;

/**
 * Runnables of a service stage, chosen by index: 7 (app-background stage, owner AppBackgroundTask)
 * and 8 (idle stage, owner IdleTask) start the named service task and mark it done. The next name
 * waits for the owner's next dispatch.
 */
public final class OwnerTaskNameRunnable implements Runnable {
    public final Object owner;
    public final String name;
    public final int index;

    public OwnerTaskNameRunnable(Object owner, String name, int index) {
        this.owner = owner;
        this.name = name;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 7:
            case 8:
                Lego.providerRegistry.start(name);
                Lego.providerRegistry.unregister(name);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
