/*
 * Maps an entry point to a numeric source type.
 */
package app.feed;

public final class SourceTypeResolver {
    public static int resolveSourceType(String enterFrom, String enterMethod) {
        // Any non-empty enterMethod wins and gives 20, whatever enterFrom is.
        boolean hasEnterMethod = enterMethod == null || enterMethod.length() == 0 ? false : true;
        if (hasEnterMethod) {
            return 20;
        }
        if (enterFrom != null) {
            // This is the hash-then-equals form of a string switch; the equals check keeps a
            // string with a colliding hash from matching.
            switch (enterFrom.hashCode()) {
                case 1691937916: {
                    if (enterFrom.equals("homepage_hot")) {
                        return 13;
                    }
                    break;
                }
                case -1271119582: {
                    if (enterFrom.equals("homepage_follow")) {
                        return 27;
                    }
                    break;
                }
            }
        }
        // Any other enterFrom, including null or an empty string, gives 18.
        return 18;
    }
}
