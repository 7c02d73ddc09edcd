package app.feed;

import java.util.Comparator;

/**
 * TLS cipher suite names and their order. cipherOrder compares names past their 4-letter "TLS_"
 * or "SSL_" prefix, so the two spellings of one suite compare equal.
 */
public final class ResponseState {
    public static final Comparator<String> cipherOrder = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            int limit = Math.min(a.length(), b.length());
            for (int i = 4; i < limit; i++) {
                char ca = a.charAt(i);
                char cb = b.charAt(i);
                if (ca != cb) {
                    return ca < cb ? -1 : 1;
                }
            }
            int la = a.length();
            int lb = b.length();
            if (la != lb) {
                return la < lb ? -1 : 1;
            }
            return 0;
        }
    };
}
