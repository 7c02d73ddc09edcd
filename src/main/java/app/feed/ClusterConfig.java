package app.feed;

/**
 * Which CPU cluster the boost binds work to (CapabilityController's CPU_AFFINITY stores one less
 * than it as "cpu_core_limit_by"). Nothing in this build reads the device's cluster layout, so it
 * stays 0 until set.
 */
public final class ClusterConfig {
    public static int BIND_CLUSTER;

    private ClusterConfig() {
    }
}
