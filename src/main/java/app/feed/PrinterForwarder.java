/*
 * Routes lines by their first character: '>' goes to the start printers and '<' to the end
 * printers.
 */
package app.feed;

import android.util.Printer;

// Intercepts Looper log messages and dispatches to registered listeners
public final class PrinterForwarder implements Printer {
    public PrinterDispatcher host;

    public PrinterForwarder(PrinterDispatcher printerDispatcher) {
        this.host = printerDispatcher;
    }

    @Override
    public final void println(String str) {
        if (str != null) {
            if (str.charAt(0) == '>') {
                PrinterDispatcher.dispatch(this.host.startPrinters, str);
            } else if (str.charAt(0) == '<') {
                PrinterDispatcher.dispatch(this.host.endPrinters, str);
            }
            // Every non-null line also reaches the delegate; the self check stops the forwarder
            // from calling itself in a loop.
            if (this.host.delegate != null && this.host.delegate != this) {
                this.host.delegate.println(str);
            }
        }
    }
}
