package app.feed;

/** The family-pairing role a "user_identity" value stands for: the role of that level, else NONE. */
public final class LinkRoleResolver {
    public static LinkRole resolve(int userIdentity) {
        for (LinkRole role : LinkRole.values()) {
            if (role.level == userIdentity) {
                return role;
            }
        }
        return LinkRole.NONE;
    }

    private LinkRoleResolver() {
    }
}
