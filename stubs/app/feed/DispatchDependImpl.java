package app.feed;

/**
 * Plain stand-in for the app's Cronet depend adapter: the network config hands it to Cronet's
 * depend and app-provider managers (DispatchConfig), but the Cronet engine it would serve is not
 * part of this build, so it has nothing to answer.
 */
public final class DispatchDependImpl implements DispatchConfig {
    public static final DispatchDependImpl INSTANCE = new DispatchDependImpl();

    private DispatchDependImpl() {
    }
}
