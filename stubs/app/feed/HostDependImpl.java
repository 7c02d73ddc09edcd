package app.feed;

/**
 * Plain stand-in for the app's host depend adapter of the outside network library: network setup
 * hands it to the service config as its host adapter (HostConfig), but the library whose host
 * hooks it would answer is not part of this build, so it has nothing to answer.
 */
public final class HostDependImpl implements HostConfig {
    public static final HostDependImpl INSTANCE = new HostDependImpl();

    private HostDependImpl() {
    }
}
