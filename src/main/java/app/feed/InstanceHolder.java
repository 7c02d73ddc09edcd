/*
 * Creates one BubbleManager during class initialization, which the JVM runs once.
 */
package app.feed;

public final class InstanceHolder {
    public static final BubbleManager instance;

    static {
        instance = new BubbleManager();
    }
}
