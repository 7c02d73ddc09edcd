package app.feed;

/** Whether the IEnsure service is registered: EnsureHelper registers it once per process. */
public final class ServiceRegistrar {
    public static boolean registered;

    private ServiceRegistrar() {
    }
}
