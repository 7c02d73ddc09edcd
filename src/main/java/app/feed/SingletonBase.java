/*
 * Creates one SingletonBase per process on first use, with double-checked locking on a volatile
 * field, so concurrent first calls still share a single instance.
 */
package app.feed;

public class SingletonBase {
    public static volatile SingletonBase instance;

    public static SingletonBase getInstance() {
        if (instance == null) {
            synchronized (SingletonBase.class) {
                if (instance == null) {
                    instance = new SingletonBase();
                }
            }
        }
        return instance;
    }
}
