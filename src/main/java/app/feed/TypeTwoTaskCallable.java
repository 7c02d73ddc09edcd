package app.feed;

import java.util.concurrent.Callable;

/**
 * The extra background call ActivityTaskManager queues for a task of type 2 before running it.
 * Unlike type 6 (ACallableS0S1000000_1 case 32, which asks the server to finish the task by its
 * key) it is handed nothing, and nothing in the tree says what type 2 asks for, so it makes no
 * request and returns null.
 */
public final class TypeTwoTaskCallable implements Callable<Object> {
    public static final TypeTwoTaskCallable INSTANCE = new TypeTwoTaskCallable();

    private TypeTwoTaskCallable() {
    }

    @Override
    public Object call() {
        return null;
    }
}
