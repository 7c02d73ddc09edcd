package app.lambda;

import app.feed.Lego;
import app.feed.UniqueHandler;

/**
 * Runnables of the service stages that drive their stage's handler, chosen by index. 2 starts the
 * named service task, marks it done and sends msgWhat at once for the next one.
 */
public final class HandlerTaskNameRunnable implements Runnable {
    public final UniqueHandler handler;
    public final int msgWhat;
    public final String name;
    public final int index;

    public HandlerTaskNameRunnable(UniqueHandler handler, int msgWhat, String name, int index) {
        this.handler = handler;
        this.msgWhat = msgWhat;
        this.name = name;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 2:
                Lego.providerRegistry.start(name);
                Lego.providerRegistry.unregister(name);
                handler.sendUniqueDelayed(msgWhat, 0L);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
