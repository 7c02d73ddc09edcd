package app.feed;

/**
 * One frequency rule of a boost request: whether it applies and the minimum frequency it asks
 * for (0 sets no floor).
 */
public final class FreqRule {
    public boolean enabled = true;
    public int value;
}
