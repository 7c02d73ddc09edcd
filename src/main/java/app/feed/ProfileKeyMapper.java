/*
 * Renames the keys "name" to "nickname" and "Bio" to "bio" and returns any other key unchanged.
 * The match is case-sensitive, so "Name" or "bio" pass through as they are.
 */
package app.feed;

public final class ProfileKeyMapper {
    public static String mapKey(String str) {
        int hashCode = str.hashCode();
        // The hash comparison only filters quickly; the equals call decides. A null key throws
        // here.
        if (hashCode != 66792) {
            if (hashCode == 3373707 && str.equals("name")) {
                return "nickname";
            }
        } else if (str.equals("Bio")) {
            return "bio";
        }
        return str;
    }
}
