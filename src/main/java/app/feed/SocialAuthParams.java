/*
 * A forwarding source that also carries the login parameters used to look up the relation repo.
 */
package app.feed;

public final class SocialAuthParams extends ForwardingSource {
    public final BaseRecommendSource loginParams;

    public SocialAuthParams(RecommendProvider provider, boolean forceLocal, BaseRecommendSource loginParams) {
        super(provider, forceLocal);
        this.loginParams = loginParams;
    }
}
