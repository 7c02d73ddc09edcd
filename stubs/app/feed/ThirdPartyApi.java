// Stand-in for the outside sign-in service's third-party account API; nothing calls it beyond
// creating it.
package app.feed;

public final class ThirdPartyApi {
    public static ThirdPartyApi create() {
        return new ThirdPartyApi();
    }
}
