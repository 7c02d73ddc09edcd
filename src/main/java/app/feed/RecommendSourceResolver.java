/*
 * Maps a platform name or id to its singleton RecommendSource, or to null when it is unknown.
 */
package app.feed;

public final class RecommendSourceResolver {
    public static RecommendSource fromName(String name) {
        // Hash switch with an equals guard: only the exact strings facebook and contact match,
        // other names including case variants give null, and a null name throws.
        switch (name.hashCode()) {
            case 497130182:
                if (name.equals("facebook")) {
                    return FacebookPlatform.INSTANCE;
                }
                break;
            case 951526432:
                if (name.equals("contact")) {
                    return ContactPlatform.INSTANCE;
                }
                break;
        }
        return null;
    }

    public static RecommendSource fromId(int id) {
        // Id 1 gives ContactPlatform, id 2 gives FacebookPlatform, and any other id gives null.
        if (id != 1) {
            if (id == 2) {
                return FacebookPlatform.INSTANCE;
            }
            return null;
        }
        return ContactPlatform.INSTANCE;
    }
}
