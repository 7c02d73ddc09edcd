/*
 * Printer that fans each non-empty log line out to its printers. Queued printers join only at the
 * next dispatch-start line while pendingFlush is set, and are not added twice.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Printer;

import java.util.ArrayList;
import java.util.List;

public final class PrinterChain implements Printer {
    public List<Printer> printers = new ArrayList<>();
    public List<Printer> pendingPrinters = new ArrayList<>();
    public boolean pendingFlush = false;

    @Override
    public final void println(String msg) {
        // Null or empty lines are dropped, which also keeps the charAt(0) calls below from
        // failing.
        if (TextUtils.isEmpty(msg)) return;
        // Pending printers join the chain at the start of the next message dispatch.
        if (msg.charAt(0) == '>' && this.pendingFlush) {
            for (Printer printer2 : this.pendingPrinters) {
                if (!this.printers.contains(printer2)) {
                    this.printers.add(printer2);
                }
            }
            this.pendingPrinters.clear();
            this.pendingFlush = false;
        }
        this.printers.size();
        for (Printer printer : this.printers) {
            // Skipping null entries and the chain itself avoids a crash, and endless recursion if
            // the chain is in its own list.
            if (printer != null && this != printer) {
                printer.println(msg);
            }
        }
        msg.charAt(0);
    }
}
