/*
 * Holds four player buffer limits as public ints.
 */
package app.feed;

public final class BufferConfig {
    public int maxBuffer;
    public int minBuffer;
    public int startBuffer;
    public int maxBytes;

    /**
     * Defaults are max 100, start 5 and bytes 819200; minBuffer stays at the int default 0.
     */
    public BufferConfig() {
        this.maxBuffer = 100;
        this.startBuffer = 5;
        this.maxBytes = 819200;
    }

    public BufferConfig(int maxBuffer, int minBuffer, int startBuffer, int maxBytes) {
        this.maxBuffer = maxBuffer;
        this.minBuffer = minBuffer;
        this.startBuffer = startBuffer;
        this.maxBytes = maxBytes;
    }
}
