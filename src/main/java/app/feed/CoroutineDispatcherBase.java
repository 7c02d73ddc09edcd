package app.feed;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

/** A dispatcher that runs coroutine work somewhere; closing it releases what it runs on. */
public abstract class CoroutineDispatcherBase implements Closeable {

    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public abstract void close();
}
