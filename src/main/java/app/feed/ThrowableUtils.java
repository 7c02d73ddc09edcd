package app.feed;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Text forms of throwables. */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    /** The throwable's full stack trace, causes included, as printStackTrace writes it. */
    public static String dump(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }
}
