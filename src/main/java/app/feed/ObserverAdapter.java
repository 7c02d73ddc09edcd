package app.feed;

import java.util.Observable;
import java.util.Observer;

import kotlin.jvm.functions.Function1;

/** Observer that hands each notified value to a one-argument function. */
public final class ObserverAdapter implements Observer {
    public final Function1 block;

    public ObserverAdapter(Function1 block) {
        this.block = block;
    }

    @Override
    public final void update(Observable observable, Object arg) {
        block.invoke(arg);
    }
}
