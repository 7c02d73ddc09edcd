package app.feed;

/**
 * Matches host names against the host patterns of the network settings.
 */
public final class HostMatcher {
    private HostMatcher() {
    }

    /**
     * A pattern is a host name, matched without regard to case, or "*.domain", which matches every
     * host below that domain (not the domain itself).
     */
    public static boolean matches(String host, String pattern) {
        if (host == null || pattern == null || pattern.isEmpty()) {
            return false;
        }
        if (pattern.startsWith("*.")) {
            String suffix = pattern.substring(1);
            return host.length() > suffix.length() && host.regionMatches(true, host.length() - suffix.length(), suffix, 0, suffix.length());
        }
        return host.equalsIgnoreCase(pattern);
    }
}
