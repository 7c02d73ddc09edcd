/*
 * Holds the lists of printers for message start and end lines, an optional delegate, and the
 * forwarder that routes each line to them.
 */
package app.feed;

import android.util.Printer;

import java.util.ArrayList;
import java.util.List;

// Dispatches Looper printer messages to all registered interceptors
public final class PrinterDispatcher {

    public final Printer forwarder = new PrinterForwarder(this);

    public final MainLooperHook hook = new MainLooperHook();

    public final List<Printer> startPrinters = new ArrayList<>();
    public final List<Printer> endPrinters = new ArrayList<>();

    public Printer delegate = null;

    /**
     * One throwing printer ends the pass, so printers after it miss that line.
     */
    public static void dispatch(List<? extends Printer> list, String str) {
        try {
            int i = 0;
            while (i < list.size()) {
                list.get(i).println(str);
                i++;
            }
        } catch (Throwable unused) {}
    }
}
