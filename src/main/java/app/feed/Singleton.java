/*
 * Lazily creates one shared instance using double-checked locking; the volatile field lets other
 * threads see the fully built object.
 */
package app.feed;

public class Singleton {
    public static volatile Singleton instance;
    
    public static Singleton getInstance() {
        if (instance == null) {
            synchronized (Singleton.class) {
                if (instance == null) {
                    instance = new Singleton();
                }
            }
        }
        
        return instance;
    }
}
