package feed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Maps a network IOException to the network stack's error code (the Chromium net codes the
 * feed checks against: -118 timed out, -106 disconnected, ...); -1 when the kind is not known.
 */
public final class HostMatcher {
    private HostMatcher() {
    }

    /** With withCauses, a failure that maps to nothing is looked up again through its causes. */
    public static int errorCodeOf(IOException e, boolean withCauses) {
        Throwable t = e;
        while (t != null) {
            int code = codeOf(t);
            if (code != -1 || !withCauses) {
                return code;
            }
            t = t.getCause() == t ? null : t.getCause();
        }
        return -1;
    }

    public static int getErrorCode(IOException e, boolean withCauses) {
        return errorCodeOf(e, withCauses);
    }

    /**
     * Whether a host falls under a configured host pattern: the same host, any host for "*", or, for
     * "*.domain", the domain itself and its subdomains.
     */
    public static boolean matches(String host, String pattern) {
        if (host == null || pattern == null) {
            return false;
        }
        if (pattern.equals("*") || pattern.equalsIgnoreCase(host)) {
            return true;
        }
        if (pattern.startsWith("*.")) {
            String domain = pattern.substring(2);
            return host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase());
        }
        return false;
    }

    private static int codeOf(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return -118; // connection timed out
        }
        if (t instanceof UnknownHostException) {
            return -105; // name not resolved
        }
        if (t instanceof NoRouteToHostException || t instanceof PortUnreachableException) {
            return -109; // address unreachable
        }
        if (t instanceof ConnectException) {
            return -102; // connection refused
        }
        if (t instanceof SSLException) {
            return -107; // SSL protocol error
        }
        if (t instanceof InterruptedIOException) {
            return -3; // aborted
        }
        String message = t.getMessage();
        if (message != null && (message.contains("ENETUNREACH") || message.contains("Network is unreachable"))) {
            return -106; // internet disconnected
        }
        return -1;
    }
}
