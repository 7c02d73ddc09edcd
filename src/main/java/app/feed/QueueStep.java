/*
 * Queue steps, each holding a lowercase label that matches its constant name.
 */
package app.feed;

public enum QueueStep {

    PRODUCE("produce"),

    TRY_ENQUEUE("try_enqueue"),

    CLEANSE("cleanse"),

    DISCARD("discard"),

    DEQUEUE("dequeue"),

    BLOCK("block");

    QueueStep(String label) {
        this.label = label;
    }

    public final String label;
}
