package app.feed;

/** The kind of work a startup task does, which picks the pool it runs on. */
public final class ProcessType {
    public static final int CPU = 0;
    public static final int IO = 1;
    public static final int CPU$4965dfdc = CPU;
    public static final int IO$4965dfdc = IO;

    private ProcessType() {
    }
}
