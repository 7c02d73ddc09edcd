/*
 * Volatile static slots for the shared PrinterChain, an enabled flag and a fallback Printer.
 */
package app.feed;

import android.util.Printer;

public final class PrinterHolder {
    public static volatile PrinterChain printerChain;
    public static volatile boolean printerEnabled;
    public static volatile Printer fallbackPrinter;
}
