package app.feed;

/**
 * Plain stand-in for the video engine's DNS injector, which the player kit hands out through
 * SimKitApi.getDnsInjector(): the engine itself is not part of the project, so no player resolves
 * play addresses through it and the addresses handed in are not kept.
 */
public final class SimKitDnsInjector {
    public static final SimKitDnsInjector INSTANCE = new SimKitDnsInjector();

    /** Would give the engine the addresses (joined with ",") resolved for host at requestTime. */
    public void putDnsResult(String host, String addresses, long requestTime) {
    }
}
