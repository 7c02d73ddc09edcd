package app.feed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Small helpers shared by the network code.
 */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** The throwable's full stack trace, with its causes, as printStackTrace writes it. */
    public static String getFullStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
