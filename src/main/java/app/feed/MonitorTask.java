/*
 * Provides a Runnable base type that carries a mutable posted flag for subclasses.
 */
package app.feed;

public abstract class MonitorTask implements Runnable {
   public boolean posted;
}
