// Stand-in for the outside Zoin library's loader: a retry policy is registered, then a compressed
// module is initialized (decoded) by name. Only modules ZoinManager knows can be initialized; this
// build packs none, so initialize answers false.
package app.feed;

public final class ZoinTransportFactory {
    public static final ZoinTransportFactory INSTANCE = new ZoinTransportFactory();

    private volatile RetryTaskBase retryPolicy;

    private ZoinTransportFactory() {
    }

    public void register(RetryTaskBase retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public Module get(String name) {
        return new Module(name);
    }

    /** One compressed module, by name. */
    public static final class Module {
        public final String name;

        Module(String name) {
            this.name = name;
        }

        /** True when the module is packed and could be decoded. */
        public boolean initialize() {
            return ZoinManager.INSTANCE.getModule(name) != null;
        }
    }
}
