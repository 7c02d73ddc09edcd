package app.feed;

import android.util.Printer;

// Printer that fires when the looper finishes dispatching a message.
public final class EndPrinter implements Printer {
    public LooperMonitorImpl monitor;

    public EndPrinter(LooperMonitorImpl monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void println(String messageLine) {
        // The recorder receives the raw line unparsed.
        this.monitor.recorder.endMessage(messageLine);
    }
}
