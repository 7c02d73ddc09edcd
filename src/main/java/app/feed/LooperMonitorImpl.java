/*
 * Live tracer that records each looper message through a begin printer and an end printer, and
 * serves the recorder's samples to the dump. Construction installs the hooks.
 * LooperMonitor.setEnabled(false) later undoes the printer swap, using the installed flag and the
 * saved delegate.
 */
package app.feed;

import android.util.Printer;

import java.util.List;

public final class LooperMonitorImpl implements ItemSource {
    public final LooperMessageCostRecorder recorder;
    public final PrinterDispatcher looperPrinters;
    public boolean installed;

    public LooperMonitorImpl() {
        this.recorder = new LooperMessageCostRecorder();
        this.looperPrinters = new PrinterDispatcher();
        install();
    }

    @Override
    public final List<MessageRecord> getItems() {
        return recorder.getSamples();
    }

    @Override
    public final MessageRecord getDefaultItem() {
        return recorder.takeSample();
    }

    // Hooks the looper printer and registers the begin/end printers; runs only once while installed.
    public final void install() {
        // The guard keeps repeated calls from adding a second begin/end printer pair.
        if (installed) return;
        installed = true;

        PrinterDispatcher dispatcher = looperPrinters;
        Printer current = dispatcher.hook.getPrinter();
        // Swapping in the forwarder and saving the old printer as delegate is what lets a disable
        // restore it; if the forwarder is already set, delegate is not reassigned.
        if (current != dispatcher.forwarder) {
            Printer wrapper = dispatcher.forwarder;
            dispatcher.hook.setPrinter(wrapper);
            dispatcher.delegate = current;
        }

        BeginPrinter beginPrinter = new BeginPrinter(this);
        dispatcher.startPrinters.add(beginPrinter);

        EndPrinter endPrinter = new EndPrinter(this);
        dispatcher.endPrinters.add(endPrinter);
    }
}
