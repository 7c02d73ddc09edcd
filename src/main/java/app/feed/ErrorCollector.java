/*
 * Gathers throwables in one process-wide static list and formats them into a report string.
 */
package app.feed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ErrorCollector {
    /**
     * Shared by all callers; entries accumulate, since nothing in this class removes them.
     */
    public static List<Throwable> errors = new ArrayList<>();

    public static void addError(Throwable cause) {
        errors.add(cause);
    }

    @Override
    public final String toString() {
        String abi = null;
        // The code, msg and stacktrace parts are fixed at 0 and null, so only initError varies.
        // Example: one error gives
        // code=0,msg=null,stacktrace=[null],initError=["<trace>",],traceInfo=[].
        StringBuilder builder = new StringBuilder("code=" + 0 + ",msg=" + abi + ",stacktrace=[" + abi + "],initError=[");
        String init = "";
        Iterator<Throwable> iter = errors.iterator();
        while (iter.hasNext()) {
            Throwable error = iter.next();
            // Each trace is wrapped in quotes and followed by a comma, including the last one.
            init = init + "\"";
            StringWriter writer = new StringWriter();
            error.printStackTrace(new PrintWriter(writer));
            init = init + writer.toString();
            init = init + "\",";
        }
        builder.append(init).append("]");
        builder.append(",traceInfo=[").append("").append("]");
        return builder.toString();
    }
}
