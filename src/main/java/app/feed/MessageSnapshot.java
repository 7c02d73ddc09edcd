/*
 * Name plus the CPU and wall timestamps captured at one edge of a looper message; zero timestamps
 * mean nothing was captured.
 */
package app.feed;

public final class MessageSnapshot {
    public String name;
    public long wallStart;
    public long cpuStart;

    public MessageSnapshot() {
        // Starts in the reset state, so the cost helpers read 0 until real times are set.
        copyFrom(null);
    }

    // Copies another snapshot, or resets to "no message running" when it is null.
    public final void copyFrom(MessageSnapshot other) {
        if (other != null) {
            this.name = other.name;
            this.cpuStart = other.cpuStart;
            this.wallStart = other.wallStart;
        } else {
            this.name = "no message running";
            this.wallStart = 0;
            this.cpuStart = 0;
        }
    }

    /**
     * The arguments take CPU time before wall time, the reverse of the field order above.
     */
    public final void setFields(String _name, long cpu, long wall) {
        this.name = _name;
        this.cpuStart = cpu;
        this.wallStart = wall;
    }
}
