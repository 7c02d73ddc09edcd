package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * A task of PriorityThreadPool, keyed by kind. The pool numbers each task when it is executed:
 * id counts all tasks, keyCount the tasks of its key so far (both under the class lock).
 */
public abstract class IdRunnable implements Runnable {
    public static int idCounter;
    public static final Map<Integer, Integer> keyCounts = new HashMap<>();

    public final int key;
    public int id;
    public int keyCount;

    public IdRunnable(int key) {
        this.key = key;
    }
}
