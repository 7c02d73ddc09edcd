/*
 * Mutable defaults that PoolConfig copies. Reading PoolConfig's statics first initializes that
 * class, so the defaults here are 3 and 5.
 */
package app.feed;

public final class RawPoolConfig {
    public int threadCount = PoolConfig.defaultThreadCount;
    public int capacity = PoolConfig.defaultCapacity;
    public int coreSize = 1;
    public int maxSize = 3;
}
