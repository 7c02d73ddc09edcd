package runnables;

/**
 * Runnables chosen by index, each holding one captured object that the handlers built inside it
 * read back (ActionBindingHandler 258 reads a DownloadProcessor from it). No body is known for
 * any index: run does nothing.
 */
public final class CapturingRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public CapturingRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
    }
}
