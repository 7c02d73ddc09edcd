/*
 * Immutable options for the credentials API, copied from an AuthOptionsBuilder; DEFAULT comes from
 * a fresh builder, so guest access is off and no account name is set. Equality compares both
 * fields, with a null-safe check for the name.
 */
package app.feed;

import java.util.Arrays;

public final class AuthOptions implements ScopeAB {
    public static final AuthOptions DEFAULT;
    public final boolean allowGuest;
    public final String accountName;

    static {
        AuthOptionsBuilder authOptionsBuilder = new AuthOptionsBuilder();
        DEFAULT = new AuthOptions(authOptionsBuilder);
    }

    public AuthOptions(AuthOptionsBuilder authOptionsBuilder) {
        // Unboxes the builder's Boolean, so a builder whose allowGuest was set to null throws
        // NullPointerException here.
        this.allowGuest = authOptionsBuilder.allowGuest;
        this.accountName = authOptionsBuilder.accountName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions authOptions = (AuthOptions) obj;
        return this.allowGuest == authOptions.allowGuest && NullSafeEqualsUtils.equal(this.accountName, authOptions.accountName);
    }

    @Override
    public final int hashCode() {
        // The leading null is a constant slot; only the two fields that equals compares vary the
        // hash, so equal objects hash alike.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.allowGuest), this.accountName});
    }
}
