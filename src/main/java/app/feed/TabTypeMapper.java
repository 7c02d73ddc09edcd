/*
 * Maps tab names to type keys. DISCOVER, FRIENDS and TEST all become SECOND, the other listed
 * names map to themselves, and unknown names give empty text.
 */
package app.feed;

public final class TabTypeMapper {
    public static String mapTabName(String name) {
        // A null name throws NullPointerException, because a string switch calls hashCode on it.
        switch (name) {
            case "HOME":
                return "HOME";
            case "DISCOVER":
                return "SECOND";
            case "FRIENDS":
                return "SECOND";
            case "CREATION":
                return "CREATION";
            case "NOTIFICATION":
                return "NOTIFICATION";
            case "TEST":
                return "SECOND";
            case "USER":
                return "USER";
            default:
                return "";
        }
    }
}
