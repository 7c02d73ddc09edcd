package X;

import android.os.Looper;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hooks the main looper's message logging: hook() installs one forwarding printer, once per
 * process; hook(printer) adds a printer it forwards each line to.
 */
public final class SceneHooks {
    private static final CopyOnWriteArrayList<Printer> printers = new CopyOnWriteArrayList<>();
    private static boolean installed;

    private SceneHooks() {
    }

    public static synchronized void hook() {
        if (!installed) {
            installed = true;
            Looper.getMainLooper().setMessageLogging(SceneHooks::forward);
        }
    }

    public static void hook(Printer printer) {
        if (printer != null) {
            printers.addIfAbsent(printer);
        }
    }

    private static void forward(String line) {
        for (Printer printer : printers) {
            printer.println(line);
        }
    }
}
