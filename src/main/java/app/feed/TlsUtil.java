package app.feed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Helpers for choosing the TLS versions and cipher suites a socket enables. */
public final class TlsUtil {
    /** Orders TLS version names by plain string order ("TLSv1" before "TLSv1.2"). */
    public static final Comparator<String> protocolOrder = String::compareTo;

    private TlsUtil() {
    }

    /** The items of first that order counts as present in second, in first's order. */
    public static String[] intersect(Comparator<? super String> order, String[] first, String[] second) {
        List<String> result = new ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (order.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }
}
