package app.feed;

import java.util.regex.Pattern;

/**
 * Tells IP address literals apart, as DNS answers carry them.
 */
public final class IpAddressUtils {
    private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern IPV6_STD = Pattern.compile("([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}");
    private static final Pattern IPV6_COMPRESSED = Pattern.compile("(([0-9a-fA-F]{1,4}(:[0-9a-fA-F]{1,4}){0,5})?)::(([0-9a-fA-F]{1,4}(:[0-9a-fA-F]{1,4}){0,5})?)");

    private IpAddressUtils() {
    }

    public static boolean isIpv4(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    /** Full or "::"-compressed form; at most seven groups around the "::". */
    public static boolean isIpv6(String address) {
        if (address == null) {
            return false;
        }
        if (IPV6_STD.matcher(address).matches()) {
            return true;
        }
        if (!IPV6_COMPRESSED.matcher(address).matches()) {
            return false;
        }
        int groups = 0;
        for (String part : address.split("::", -1)) {
            if (!part.isEmpty()) {
                groups += part.split(":").length;
            }
        }
        return groups <= 7;
    }
}
