package app.lambda;

import app.feed.Lego;

/**
 * Runnables of the service stages, chosen by index. 1 and 2 (background stage) and 3 (boot-finish
 * stage) start the named service task and mark it done.
 */
public final class TaskNameRunnable implements Runnable {
    public final String name;
    public final int index;

    public TaskNameRunnable(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 1:
            case 2:
            case 3:
                Lego.providerRegistry.start(name);
                Lego.providerRegistry.unregister(name);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
