/*
 * Mutable source for AuthOptions; both constructors start allowGuest at false, and the copying one
 * then takes the values of an existing AuthOptions.
 */
package app.feed;

public final class AuthOptionsBuilder {
    public Boolean allowGuest;
    public String accountName;

    public AuthOptionsBuilder() {
        this.allowGuest = Boolean.FALSE;
    }

    public AuthOptionsBuilder(AuthOptions authOptions) {
        this.allowGuest = Boolean.FALSE;
        this.allowGuest = authOptions.allowGuest;
        this.accountName = authOptions.accountName;
    }
}
