package app.feed;

import android.util.Printer;

// Printer that fires when the looper starts dispatching a message.
public final class BeginPrinter implements Printer {
    public LooperMonitorImpl monitor;

    public BeginPrinter(LooperMonitorImpl monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void println(String messageLine) {
        // The recorder receives the raw line unparsed.
        this.monitor.recorder.beginMessage(messageLine);
    }
}
