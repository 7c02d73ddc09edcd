package app.feed;

/** An audio sink the player writes decoded sound to; each call answers with a status or value. */
public interface AudioOutput {
    /** Opens the sink; 0 on success. */
    int open();

    /** Writes the pending audio; 0 on success. */
    int write();

    /** The sink's output latency in milliseconds. */
    int latency();
}
